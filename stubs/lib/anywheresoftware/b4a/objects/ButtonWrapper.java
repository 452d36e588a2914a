// Stand-in for B4A's ButtonWrapper (an android.widget.Button); written from bitmapbank's calls.
package anywheresoftware.b4a.objects;

import android.graphics.Typeface;
import android.widget.Button;

public class ButtonWrapper extends ViewWrapper<Button> {
	public void setTypeface(Typeface t) {
		view.setTypeface(t);
	}

	public void setGravity(int g) {
		view.setGravity(g);
	}

	public void setTextColor(int color) {
		view.setTextColor(color);
	}
}
