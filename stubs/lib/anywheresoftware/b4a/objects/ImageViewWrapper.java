// Stand-in for B4A's ImageViewWrapper (an android.widget.ImageView); written from bitmapbank's calls.
package anywheresoftware.b4a.objects;

import android.widget.ImageView;

public class ImageViewWrapper extends ViewWrapper<ImageView> {
}
