// Stand-in for B4A's view wrapper base (shared part of ButtonWrapper and ImageViewWrapper); written from bitmapbank's calls.
package anywheresoftware.b4a.objects;

import android.graphics.drawable.Drawable;
import android.view.View;

public class ViewWrapper<T extends View> {
	protected T view;

	public void setObject(T v) {
		view = v;
	}

	public T getObject() {
		return view;
	}

	public boolean IsInitialized() {
		return view != null;
	}

	public void setBackground(Drawable d) {
		view.setBackground(d);
	}

	public void setVisible(boolean visible) {
		view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
	}

	public int getWidth() {
		return view.getWidth();
	}

	public int getHeight() {
		return view.getHeight();
	}
}
