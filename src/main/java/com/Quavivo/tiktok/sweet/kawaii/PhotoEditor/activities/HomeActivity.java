/*
 * Chains three screens through activity results, one request code each. A picked image is copied
 * into the private file tempImg and the crop screen opens as request 2. The path that screen
 * returns under myResult goes to the smoothing screen as imagePath, request 3, and that screen's
 * myResult path is decoded and shown. Each step starts only after the previous screen has
 * returned.
 */
package com.Quavivo.tiktok.sweet.kawaii.PhotoEditor.activities;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.Quavivo.tiktok.sweet.kawaii.PhotoEditor.R;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import unnamed.a0;

// Opened by the splash: a picked picture goes through the crop and smoothing screens and is shown.
public class HomeActivity extends a0 {
	public ImageView imageView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);
		imageView = findViewById(R.id.imageView);
		findViewById(R.id.openPhoto).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 1);
			}
		});
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any result other than RESULT_OK, such as a cancelled pick, ends here, so no later screen
		// starts and data, which may be null then, is never read.
		if (resultCode != RESULT_OK) {
			return;
		}
		if (requestCode == 1) {
			// StartCropActivity reads the picture from "tempImg" when it gets no extras.
			try (InputStream in = getContentResolver().openInputStream(data.getData());
				 OutputStream out = openFileOutput("tempImg", MODE_PRIVATE)) {
				// Both streams close before the crop screen starts, so it finds the whole file; a
				// failed copy stops the chain here.
				in.transferTo(out);
			} catch (IOException e) {
				e.printStackTrace();
				return;
			}
			startActivityForResult(new Intent(this, StartCropActivity.class), 2);
		} else if (requestCode == 2) {
			startActivityForResult(new Intent(this, SkinSmoothningActivity.class)
					.putExtra("imagePath", data.getStringExtra("myResult")), 3);
		} else {
			// Every other request code lands here, and this class starts only 3; decodeFile gives
			// null for a path it cannot read, leaving the view empty.
			imageView.setImageBitmap(BitmapFactory.decodeFile(data.getStringExtra("myResult")));
		}
	}
}
