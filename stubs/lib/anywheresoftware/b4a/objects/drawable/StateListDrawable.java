// Stand-in for B4A's StateListDrawable wrapper; written from bitmapbank's calls.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.drawable.Drawable;

public class StateListDrawable {
	private android.graphics.drawable.StateListDrawable d;

	public void Initialize() {
		d = new android.graphics.drawable.StateListDrawable();
	}

	/** Earlier states win: the first state that matches is drawn. */
	public void AddState(int state, Drawable drawable) {
		d.addState(new int[] { state }, drawable);
	}

	public Drawable getObject() {
		return d;
	}
}
