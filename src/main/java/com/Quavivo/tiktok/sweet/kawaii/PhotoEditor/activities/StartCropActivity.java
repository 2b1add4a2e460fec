/*
 * Shows a picture in a free-form CropImageView for cropping and rotation. The image comes from the
 * path in the "picture" extra or, when there are no extras, from the private file "tempImg". Save
 * hands off to SaveCropTask with this activity, exit goes through onBackPressed, and rotate turns
 * the image 90 degrees. Each create also deletes the files in app_Images, the directory that
 * SkinSmoothningActivity.saveBitmap writes to.
 */
package com.Quavivo.tiktok.sweet.kawaii.PhotoEditor.activities;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.Quavivo.tiktok.sweet.kawaii.PhotoEditor.R;
import com.isseiaoki.simplecropview.CropImageView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import unnamed.a0;
import unnamed.CropProgress;
import unnamed.df;
import unnamed.PictureLoader;
import unnamed.Pictures;
import unnamed.SaveCropTask;
import unnamed.sg;
import unnamed.wo;
import unnamed.xi;
import unnamed.zg;

public class StartCropActivity extends a0 implements View.OnClickListener
{
	public RelativeLayout headerLayout,rotateButton;
	public RelativeLayout saveButton, cropLayout, exitButton;
	public Bundle intentExtras;
	public CropProgress cropHelper;
	public CropImageView cropImageView;
	public String picturePath;




	public String fileName ;
    public df adHelper;
	
    @Override
	public void onBackPressed()
    {
        a_8.a();
		overridePendingTransition(0, R.anim.slide_out);
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.crop_fragment);

        cropHelper =  new CropProgress(this, false);
        this.adHelper = new df(this);
        this.adHelper.a(findViewById(R.id.adView));

        headerLayout=findViewById(R.id.headerLayout);
		saveButton=findViewById(R.id.rel_save);
        rotateButton=findViewById(R.id.rel_rotate);
        cropLayout=findViewById(R.id.crop_rel);
		cropImageView=findViewById(R.id.cropImageView);
		saveButton.setOnClickListener(this);
        rotateButton.setOnClickListener(this);
        // The crop_rel layout starts hidden, and the header starts visible.
        cropLayout.setVisibility(View.GONE);
		headerLayout.setVisibility(View.VISIBLE);
		exitButton = findViewById(R.id.exit);
		exitButton.setOnClickListener(this);
        cropImageView.setCropMode(CropImageView.CropMode.FREE);
		// Reset so that picturePath is non-null only when the extras carry "picture"; that path is
		// also given to Pictures.setPicturePath.
		picturePath=null;
		intentExtras = getIntent().getExtras();
		if (intentExtras != null)
		{
			picturePath = intentExtras.getString("picture");
			// getAbsolutePath resolves a relative path against the process working directory
			// before the picture is loaded.
			cropImageView.setImageBitmap(PictureLoader.with(getApplicationContext()).load(new File(picturePath).getAbsolutePath()));
			Pictures.setPicturePath(picturePath);
		}
		else
		{
			// try-with-resources closes the stream even if decoding fails; a missing "tempImg"
			// raises FileNotFoundException, which is an IOException, so it is only printed and the
			// view stays empty.
			try (InputStream in = getApplicationContext().openFileInput("tempImg"))
			{
				Bitmap bitmap= BitmapFactory.decodeStream ( in );
				zg requestBuilder = sg.a_5(StartCropActivity.this).a(this).a_4();
				requestBuilder.a_14 = bitmap;
				requestBuilder.l = true;
				requestBuilder.a(wo.a_6(xi.a)).a(cropImageView);
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
        }

		// empties the app_Images directory
		File path =getApplicationContext().getFilesDir().getParentFile();

		if (path.isDirectory())
		{
			for (String child : path.list() ) {
				if(child.equals("app_Images"))
				{

					File imagesDir = new File(path.getAbsolutePath()+"/app_Images");
					if(imagesDir.isDirectory()) {
						// Only plain files are removed; delete fails on a non-empty subdirectory,
						// and its result is ignored.
						for (String name : imagesDir.list())
						{
							new File(imagesDir, name).delete();
						}
					}
				}
			}
		}

	}


	@Override
	public void onDestroy() {
		// Exceptions while destroying are printed, so super.onDestroy always runs.
		try {
			if (adHelper != null) {
				if(adHelper.a != null){
					adHelper.a.destroy();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		super.onDestroy();
	}

	@Override
	public void onClick(View view) {
		// Each rotate tap turns the image another 90 degrees, so four taps bring it back to its
		// starting orientation.
		switch (view.getId()) {
		case R.id.rel_save:
			new SaveCropTask(this).execute();
			break;
		case R.id.exit:
			onBackPressed();
			break;
        case R.id.rel_rotate:
            cropImageView.rotateImage(CropImageView.RotateDegrees.ROTATE_90D);
            break;


		default:
			break;
		}
	}


}
