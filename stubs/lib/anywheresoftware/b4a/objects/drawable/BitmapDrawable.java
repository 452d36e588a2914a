// Stand-in for B4A's BitmapDrawable wrapper (android.graphics.drawable.BitmapDrawable); written from bitmapbank's calls.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import anywheresoftware.b4a.BA;

/**
 * Wraps an Android BitmapDrawable; getObject throws until Initialize has run.
 */
public class BitmapDrawable {
	private android.graphics.drawable.BitmapDrawable d;

	public void Initialize(Bitmap bitmap) {
		d = new android.graphics.drawable.BitmapDrawable(BA.applicationContext.getResources(), bitmap);
	}

	public boolean IsInitialized() {
		return d != null;
	}

	public void setGravity(int gravity) {
		d.setGravity(gravity);
	}

	public Drawable getObject() {
		if (d == null)
			throw new RuntimeException("Object should first be initialized (BitmapDrawable).");
		return d;
	}
}
