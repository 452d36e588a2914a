// Stand-in for the B4A runtime's keywords.LayoutValues (screen metrics; the field the app reads).
package anywheresoftware.b4a.keywords;

public class LayoutValues {
	/** Screen height in pixels. */
	public int Height;
}
