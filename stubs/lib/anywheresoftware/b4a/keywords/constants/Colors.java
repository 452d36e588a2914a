// Stand-in for the B4A runtime's keywords.constants.Colors (the members the app calls; all static).
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Color;

public class Colors {
	public static final int White = Color.WHITE;
	public static final int LightGray = Color.LTGRAY;

	public static int ARGB(int alpha, int red, int green, int blue) {
		return Color.argb(alpha, red, green, blue);
	}
}
