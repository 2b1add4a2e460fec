/*
 * Saves a crop in three steps. Before, the crop screen's progress panel appears; in the
 * background, the framed bitmap is written as a PNG and its path stored in the activity's
 * fileName. Afterwards the panel hides, that path returns as the OK result and the screen closes
 * with a slide-out.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.Quavivo.tiktok.sweet.kawaii.PhotoEditor.R;
import com.Quavivo.tiktok.sweet.kawaii.PhotoEditor.activities.StartCropActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

// Saves the crop as a PNG in the app's "Images" folder and returns its path under "myResult".
public class SaveCropTask extends AsyncTask<Void, Void, Void> {
	public final StartCropActivity activity;

	public SaveCropTask(StartCropActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPreExecute() {
		activity.cropHelper.setVisible(true);
	}

	@Override
	public Void doInBackground(Void... voids) {
		// A millisecond timestamp keeps names apart across saves; getDir gives the app's private
		// app_Images folder.
		File file = new File(activity.getDir("Images", Context.MODE_PRIVATE), "crop" + System.currentTimeMillis() + Pictures.extension);
		try (FileOutputStream out = new FileOutputStream(file)) {
			activity.cropImageView.getCroppedBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
		} catch (IOException e) {
			e.printStackTrace();
		}
		activity.fileName = file.getAbsolutePath();
		return null;
	}

	@Override
	public void onPostExecute(Void result) {
		activity.cropHelper.setVisible(false);
		activity.setResult(Activity.RESULT_OK, new Intent().putExtra("myResult", activity.fileName));
		activity.finish();
		activity.overridePendingTransition(0, R.anim.slide_out);
	}
}
