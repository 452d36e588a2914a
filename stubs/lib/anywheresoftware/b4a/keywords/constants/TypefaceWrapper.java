// Stand-in for the B4A runtime's keywords.constants.TypefaceWrapper (wraps an android Typeface).
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Typeface;

public class TypefaceWrapper {
	/** The app never sets a typeface here, so this is null: the view's default typeface. */
	public Typeface getObject() {
		return null;
	}
}
