/*
 * Runs under Robolectric. It starts the splash from the package's launch intent and snapshots it,
 * then runs the main looper until the splash finishes. It builds HomeActivity from the intent the
 * splash started and snapshots that too.
 */
package com.Quavivo.tiktok.sweet.kawaii.PhotoEditor.activities;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

// The app's start, not a test: launches it as the launcher does and saves the splash and Home under target/.
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {
	@Test
	public void start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Activity splash = ScreensTest.launch(app);
		save(splash, "splash");
		ScreensTest.awaitSplash(splash);
		save(Robolectric.buildActivity(HomeActivity.class, shadowOf(app).getNextStartedActivity()).setup().get(), "home");
	}

	private static void save(Activity activity, String name) throws IOException {
		View decor = activity.getWindow().getDecorView();
		Bitmap screen = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(screen));
		// The path is relative to the working directory, and the target folder must already exist
		// or the stream throws.
		File file = new File("target", name + ".png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Saved " + file.getAbsolutePath());
	}
}
