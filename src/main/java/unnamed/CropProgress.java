/*
 * Wraps the view with id progressrel, found once at construction, so it must be built after the
 * layout holding that view is set.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.Quavivo.tiktok.sweet.kawaii.PhotoEditor.R;

// Crop helper: shows or hides the crop screen's progress panel.
public class CropProgress {
	public final View progressLayout;

	public CropProgress(Activity activity, boolean visible) {
		progressLayout = activity.findViewById(R.id.progressrel);
		setVisible(visible);
	}

	public void setVisible(boolean visible) {
		progressLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
	}
}
