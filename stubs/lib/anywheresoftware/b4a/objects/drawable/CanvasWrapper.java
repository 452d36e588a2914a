// Stand-in for B4A's CanvasWrapper; only its nested BitmapWrapper (an android Bitmap) is used.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;

import java.io.IOException;

import anywheresoftware.b4a.keywords.Common;

public class CanvasWrapper {
	public static class BitmapWrapper {
		private Bitmap bitmap;

		/** Loads the image file (throws when it is missing or no image). */
		public void Initialize(String dir, String fileName) throws IOException {
			bitmap = Common.LoadBitmap(dir, fileName).getObject();
		}

		public void setObject(Bitmap b) {
			bitmap = b;
		}

		public Bitmap getObject() {
			return bitmap;
		}
	}
}
