/*
 * Decodes an image file shrunk by a power of two until its longer side fits the screen's.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;

// Picture loader: decodes a file no larger than the screen's longer side.
public class PictureLoader {
	public final Context context;

	public PictureLoader(Context context) {
		this.context = context;
	}

	public static PictureLoader with(Context context) {
		return new PictureLoader(context);
	}

	// Returns null where the file can't be decoded.
	public Bitmap load(String path) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		int maxSide = Math.max(metrics.widthPixels, metrics.heightPixels);
		int side = Math.max(options.outWidth, options.outHeight);
		options.inSampleSize = 1;
		// With a 1280 pixel screen and a 5120 pixel picture the size goes 1, 2, 4, giving 1280; a
		// file that fails to decode reports a size of -1, so it stays 1.
		while (side > maxSide * options.inSampleSize) {
			options.inSampleSize *= 2;
		}
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(path, options);
	}
}
