// Stand-in for the B4A runtime's keywords.constants.Gravity (the constants the app reads).
package anywheresoftware.b4a.keywords.constants;

public class Gravity {
	public static final int FILL = android.view.Gravity.FILL;
	public static final int CENTER = android.view.Gravity.CENTER;
}
