/*
 * Drives the screens in Robolectric through their public fields and views and checks pixels of
 * small synthetic pictures. open makes AsyncTask background work run at once on the calling
 * thread, and idle then runs what that work posted to the main looper, so each save or effect is
 * checked after an idle. launch and awaitSplash are package static so LaunchApp can reuse them.
 */
package com.Quavivo.tiktok.sweet.kawaii.PhotoEditor.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.Quavivo.tiktok.sweet.kawaii.PhotoEditor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import unnamed.PictureLoader;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
	/**
	 * BLEMISH is 30 below SKIN in every channel and DARK far from both, so smoothing can pull the
	 * blemish toward skin while the edge to DARK stays sharp.
	 */
	private static final int SKIN = Color.rgb(250, 180, 150), BLEMISH = Color.rgb(220, 150, 120), DARK = Color.rgb(40, 40, 40);
	private final Application app = RuntimeEnvironment.getApplication();

	static Activity launch(Application app) {
		return Robolectric.buildActivity(SplashActivity.class,
				app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
	}

	// Runs the main thread's queue until the splash finishes, at most 10 s.
	static void awaitSplash(Activity splash) throws InterruptedException {
		// Returns early once the splash is finishing and never fails on its own, so callers check
		// isFinishing themselves.
		for (int i = 0; i < 200 && !splash.isFinishing(); i++) {
			Thread.sleep(50);
			idle();
		}
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	// A width x 20 PNG: the left half one colour, the right half another, and a spot at (10, 10).
	private String picture(int width, int left, int right, int spot) throws Exception {
		var bitmap = Bitmap.createBitmap(width, 20, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(right);
		// With width 40 the loop sets 400 pixels, x = i % 20 and y = i / 20, so columns 0 to 19 of
		// all 20 rows take the left colour.
		for (int i = 0; i < width * 10; i++) {
			bitmap.setPixel(i % (width / 2), i / (width / 2), left);
		}
		bitmap.setPixel(10, 10, spot);
		// Every call rewrites the same in.png, replacing the previous picture.
		var file = new File(app.getCacheDir(), "in.png");
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(file));
		return file.getPath();
	}

	private static int shown(ImageView view, int x, int y) {
		return ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(x, y);
	}

	private <T extends Activity> T open(Class<T> screen, String extra, String path) {
		// Results posted back to the main looper still wait for idle.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		return Robolectric.buildActivity(screen, new Intent(app, screen).putExtra(extra, path)).setup().get();
	}

	@Test
	public void offlineSplashOpensHome() throws Exception {
		// No active network stands for offline; the splash must still finish and start Home.
		shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		var splash = launch(app);
		awaitSplash(splash);
		assertTrue(splash.isFinishing());
		assertEquals(HomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void homeSendsPickedPictureThroughCropAndSmoothing() throws Exception {
		var home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		var shadow = shadowOf(home);
		var picked = picture(40, Color.RED, Color.BLUE, Color.RED);
		home.findViewById(R.id.openPhoto).performClick();
		var pick = shadow.getNextStartedActivityForResult().intent;
		assertEquals("image/*", pick.getType());
		// A cancel with null data must start nothing.
		shadow.receiveResult(pick, Activity.RESULT_CANCELED, null);
		assertNull(shadow.getNextStartedActivityForResult());

		shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(picked))));
		var crop = shadow.getNextStartedActivityForResult().intent;
		assertEquals(StartCropActivity.class.getName(), crop.getComponent().getClassName());
		assertNull(crop.getExtras());
		// The crop screen gets no extras and must read tempImg; (30, 5) lies in the blue right
		// half, so the copy is whole.
		assertEquals(Color.BLUE, BitmapFactory.decodeStream(home.openFileInput("tempImg")).getPixel(30, 5));

		shadow.receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("myResult", picked));
		var smooth = shadow.getNextStartedActivityForResult().intent;
		assertEquals(SkinSmoothningActivity.class.getName(), smooth.getComponent().getClassName());
		assertEquals(picked, smooth.getStringExtra("imagePath"));

		shadow.receiveResult(smooth, Activity.RESULT_OK, new Intent().putExtra("myResult", picked));
		// (1, 1) is in the red left half, so Home decoded the path smoothing returned.
		assertEquals(Color.RED, shown(home.imageView, 1, 1));
	}

	// Touches the crop view at a point of the picture.
	private static void touch(StartCropActivity crop, int action, float x, float y) {
		float[] point = {x, y};
		// Maps picture pixels to view coordinates through the image matrix, which the crop view
		// inverts on touch.
		crop.cropImageView.getImageMatrix().mapPoints(point);
		crop.cropImageView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, point[0], point[1], 0));
	}

	@Test
	public void cropTurnsCropsAndSavesThePicture() throws Exception {
		var crop = open(StartCropActivity.class, "picture", picture(40, Color.RED, Color.BLUE, Color.RED));
		crop.findViewById(R.id.rel_rotate).performClick();
		idle();
		// A quarter turn clockwise makes the 40 by 20 picture 20 by 40 with red on top, so (5, 35)
		// is blue.
		assertEquals(Color.BLUE, shown(crop.cropImageView, 5, 35));

		// The frame's top left corner dragged to the middle leaves the blue half.
		touch(crop, MotionEvent.ACTION_DOWN, 2, 2);
		// Down at (2, 2) picks left and top; the move sets left to 0 and top to 20, leaving the
		// frame from (0, 20) to (20, 40), a blue 20 by 20 square.
		touch(crop, MotionEvent.ACTION_MOVE, 0, 20);
		crop.findViewById(R.id.rel_save).performClick();
		idle();
		assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
		var saved = new File(shadowOf(crop).getResultIntent().getStringExtra("myResult"));
		assertEquals(crop.getDir("Images", Context.MODE_PRIVATE), saved.getParentFile());
		var cropped = BitmapFactory.decodeFile(saved.getPath());
		assertEquals(20 * 20, cropped.getWidth() * cropped.getHeight());
		assertEquals(Color.BLUE, cropped.getPixel(0, 0));
	}

	@Test
	public void cropWithoutExtrasShowsTempImgEmptiesImagesAndGoesBack() throws Exception {
		var crop = Robolectric.buildActivity(StartCropActivity.class).setup().get();
		// Without extras or a tempImg file the view stays empty.
		assertNull(crop.cropImageView.getDrawable());
		crop.findViewById(R.id.exit).performClick();
		assertTrue(crop.isFinishing());

		Files.copy(Paths.get(picture(40, Color.RED, Color.BLUE, Color.RED)), app.openFileOutput("tempImg", Context.MODE_PRIVATE));
		// Opening the crop screen must delete this stale file and show tempImg unrotated, with
		// (30, 10) in its blue half.
		var old = new File(app.getDir("Images", Context.MODE_PRIVATE), "crop1.png");
		assertTrue(old.createNewFile());
		crop = Robolectric.buildActivity(StartCropActivity.class).setup().get();
		assertEquals(Color.BLUE, shown(crop.cropImageView, 30, 10));
		assertFalse(old.exists());
	}

	@Test
	public void loaderHalvesPicturesUntilTheyFitTheScreen() throws Exception {
		int screen = Math.max(app.getResources().getDisplayMetrics().widthPixels, app.getResources().getDisplayMetrics().heightPixels);
		// A width four times the screen's longer side makes the sample size 4, so the decoded
		// width equals that side exactly.
		var big = picture(screen * 4, Color.RED, Color.BLUE, Color.RED);
		assertEquals(screen, PictureLoader.with(app).load(big).getWidth());
		assertNull(PictureLoader.with(app).load(big + ".missing"));
	}

	// Moves a bar and lets go.
	private static void slide(SeekBar bar, int progress) {
		bar.setProgress(progress);
		// setProgress reports no end of touch, so the stop callback is invoked by hand.
		shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
		idle();
	}

	@Test
	public void smoothingSmoothsBrightensComparesAndSaves() throws Exception {
		var smoothing = open(SkinSmoothningActivity.class, "imagePath", picture(40, SKIN, DARK, BLEMISH));
		slide(smoothing.smoothingBar, 50);
		// The blemish is pulled near SKIN's red of 250, while (19, 5) and (20, 5), either side of
		// the SKIN and DARK edge, keep their exact colours.
		assertTrue(Color.red(shown(smoothing.imageView, 10, 10)) > 240);
		assertEquals(SKIN, shown(smoothing.imageView, 19, 5));
		assertEquals(DARK, shown(smoothing.imageView, 20, 5));

		slide(smoothing.brightnessBar, 50);
		// Bar 50 on brightness adds 10 per channel, capping SKIN's red at 255.
		assertEquals(Color.rgb(255, 190, 160), shown(smoothing.imageView, 19, 5));

		// Holding the compare button shows the unsmoothed picture; releasing must restore the very
		// same result bitmap object.
		smoothing.showOriginalButton.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		assertEquals(BLEMISH, shown(smoothing.imageView, 10, 10));
		smoothing.showOriginalButton.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
		assertSame(smoothing.resultBitmap, ((BitmapDrawable) smoothing.imageView.getDrawable()).getBitmap());

		smoothing.findViewById(R.id.done).performClick();
		idle();
		assertEquals(Activity.RESULT_OK, shadowOf(smoothing).getResultCode());
		var saved = new File(shadowOf(smoothing).getResultIntent().getStringExtra("myResult"));
		assertEquals(new File(smoothing.getDir("Images", Context.MODE_PRIVATE), saved.getName()), saved);
		assertTrue(saved.getName().matches("snap_smooth\\d+\\.png"));
		// DARK's 40 reads 50 in the saved file, so the brightened bitmap is what got written.
		assertEquals(Color.rgb(50, 50, 50), BitmapFactory.decodeFile(saved.getPath()).getPixel(20, 5));
	}

	@Test
	public void smoothingWithoutResultReportsCancelsAndGoesBack() {
		// A path to no file leaves nothing to smooth, so the bar only shows a toast and done
		// cancels rather than saves.
		var smoothing = open(SkinSmoothningActivity.class, "imagePath", app.getCacheDir() + "/none");
		slide(smoothing.smoothingBar, 10);
		assertEquals("Unable to Process!", ShadowToast.getTextOfLatestToast());
		smoothing.findViewById(R.id.done).performClick();
		assertTrue(smoothing.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(smoothing).getResultCode());

		smoothing = open(SkinSmoothningActivity.class, "imagePath", "");
		smoothing.onBackPressed();
		assertTrue(smoothing.isFinishing());
	}
}
