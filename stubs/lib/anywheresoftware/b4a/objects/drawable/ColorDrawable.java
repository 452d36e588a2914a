// Stand-in for B4A's ColorDrawable wrapper (a colour with rounded corners); written from bitmapbank's calls.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public class ColorDrawable {
	private GradientDrawable d;

	public void Initialize(int color, int cornerRadius) {
		d = new GradientDrawable();
		d.setColor(color);
		d.setCornerRadius(cornerRadius);
	}

	public Drawable getObject() {
		return d;
	}
}
