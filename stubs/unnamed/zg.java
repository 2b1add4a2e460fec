// Stand-in for the image loader's (Glide's) request: shows its bitmap in a view.
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class zg {
	public Object a_14;
	public boolean l;

	public zg a(wo options) {
		return this;
	}

	public void a(ImageView view) {
		// Shows the bitmap at once on the calling thread, where Glide loads requests
		// asynchronously.
		view.setImageBitmap((Bitmap) a_14);
	}
}
