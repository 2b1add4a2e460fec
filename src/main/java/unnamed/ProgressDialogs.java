/*
 * Keeps one static dialog: show builds a non-cancellable one for the given activity, and dismiss
 * closes it if showing and clears the reference.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;

// The progress dialog shown while a picture is processed.
public class ProgressDialogs {
	public static ProgressDialog dialog;

	public static void show(Activity activity) {
		dialog = new ProgressDialog(activity);
		dialog.setCancelable(false);
		dialog.show();
	}

	// Does nothing when no dialog shows.
	public static void dismiss() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		dialog = null;
	}
}
