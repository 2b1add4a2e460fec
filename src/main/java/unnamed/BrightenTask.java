/*
 * On a background thread it adds the activity's brightness to every colour channel of
 * resultBitmap, writing back into that same bitmap; then, on the main thread, it shows it and
 * closes the shared progress dialog.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.Quavivo.tiktok.sweet.kawaii.PhotoEditor.activities.SkinSmoothningActivity;

// Ends a smoothing run: adds the screen's brightness to the result and shows it.
public class BrightenTask extends AsyncTask<Void, Void, Void> {
	public final SkinSmoothningActivity activity;

	public BrightenTask(SkinSmoothningActivity activity) {
		this.activity = activity;
	}

	@Override
	public Void doInBackground(Void... voids) {
		Bitmap bitmap = activity.resultBitmap;
		int width = bitmap.getWidth(), height = bitmap.getHeight();
		int[] pixels = new int[width * height];
		bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
		int add = (int) activity.brightness;
		for (int i = 0; i < pixels.length; i++) {
			int color = pixels[i];
			// Alpha is kept and each channel is capped at 255: with add 10, a pixel of (250, 180,
			// 150) becomes (255, 190, 160).
			pixels[i] = (color & 0xFF000000)
					| Math.min(255, ((color >> 16) & 0xFF) + add) << 16
					| Math.min(255, ((color >> 8) & 0xFF) + add) << 8
					| Math.min(255, (color & 0xFF) + add);
		}
		bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
		return null;
	}

	@Override
	public void onPostExecute(Void result) {
		activity.imageView.setImageBitmap(activity.resultBitmap);
		ProgressDialogs.dismiss();
	}
}
