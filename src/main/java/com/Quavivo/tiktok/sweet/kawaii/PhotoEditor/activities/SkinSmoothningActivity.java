/*
 * Shows the image named by the "imagePath" extra, lets the user choose a smoothing level and a
 * brightness on two seek bars, and reprocesses whenever either bar is released. applySmoothing
 * decodes the source file again on a background thread and runs it through the shared
 * AmniXSkinSmooth instance. It stores the output in resultBitmap, then either starts a
 * BrightenTask with this activity or dismisses the dialog and shows a toast. The done button hands
 * resultBitmap to saveBitmap, which writes it as a PNG to the private "Images" directory and
 * returns its path as the "myResult" extra; with no result it just closes. sourceBitmap and
 * resultBitmap are written on background threads and read on the UI thread.
 */
package com.Quavivo.tiktok.sweet.kawaii.PhotoEditor.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import com.Quavivo.tiktok.sweet.kawaii.PhotoEditor.R;
import com.amnix.skinsmoothness.AmniXSkinSmooth;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import unnamed.a0;
import unnamed.BrightenTask;
import unnamed.df;
import unnamed.i7;
import unnamed.Pictures;
import unnamed.ProgressDialogs;

public class SkinSmoothningActivity extends a0
{
    public df adHelper;
    public Bundle intentExtras;
    public String imagePath;
    public SeekBar smoothingBar,brightnessBar;
    public Bitmap sourceBitmap, resultBitmap;
    public ImageView imageView;
    public RelativeLayout doneButton;
    public ImageView showOriginalButton;
    /**
     * smoothingLevel holds eight times the smoothing bar's progress, and brightness holds the
     * brightness bar's progress divided by 5; for example, progress 10 gives 80, and brightness
     * progress 50 gives 10.0.
     */
    public int smoothingLevel=0;
    public float brightness=0f;
    /**
     * Assigned once in the constructor from the static AmniXSkinSmooth.a_4, so activities built
     * while that field is unchanged all use the same smoother.
     */
    public final AmniXSkinSmooth skinSmoother;

    public SkinSmoothningActivity() {
        // shared smoother instance, created on first use
        if (AmniXSkinSmooth.a_4 == null) {
            AmniXSkinSmooth.a_4 = new AmniXSkinSmooth();
        }
        skinSmoother = AmniXSkinSmooth.a_4;
    }

    /**
     * The file name is fixed on the calling thread and its absolute path is returned at once,
     * before the background write has finished; completion is reported only through onPostExecute,
     * and the done handler ignores the returned value.
     */
    @SuppressLint("StaticFieldLeak")
    public String saveBitmap(final Context context, final Bitmap bitmap) {
        // For example, at currentTimeMillis 12345 the file name starts "snap_smooth12345",
        // followed by Pictures.extension.
        String timeStamp = "smooth"+System.currentTimeMillis();
        // getDir with MODE_PRIVATE creates the directory if it is missing; Android prefixes it
        // with "app_", which makes it the app_Images directory that StartCropActivity empties on
        // create.
        ContextWrapper cw = new ContextWrapper(context);
        File directory = cw.getDir("Images", Context.MODE_PRIVATE);
        final File file = new File(directory, "snap_"+timeStamp+ Pictures.extension);
        new AsyncTask<Void, Void, Void>() {

            @Override
            public void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            public Void doInBackground(Void... voids) {
                try {
                    FileOutputStream fileOutputStream=new FileOutputStream(file);
                    // PNG is lossless, so the quality argument 100 has no effect; if opening or
                    // writing throws an IOException, it is only printed, and onPostExecute still
                    // reports the path.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                  Log.d("V1_Original : "," : "+file.getAbsolutePath());

                    fileOutputStream.flush();
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                // This runs on the UI thread after the write, so setResult and finish happen only
                // once the file has been written or has failed.
                super.onPostExecute(aVoid);

                ProgressDialogs.dismiss();
                Intent returnIntent = new Intent();
                returnIntent.putExtra("myResult", file.getAbsolutePath());
                setResult(RESULT_OK, returnIntent);
                finish();
                overridePendingTransition(0, R.anim.slide_out);
            }
        }.execute();

        return file.getAbsolutePath();
    }
    @Override
    public void onBackPressed() {
        a_8.a();
        overridePendingTransition(0, R.anim.slide_out);
    }
 @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_skin_smoothing);

        // The same adHelper is checked again in onDestroy.
        adHelper = new df(this);
        adHelper.a(findViewById(R.id.adView));
        imageView=findViewById(R.id.imageView);
        smoothingBar=findViewById(R.id.smoothingBar);
        brightnessBar=findViewById(R.id.brightnessBar);
        doneButton=findViewById(R.id.done);
        showOriginalButton=findViewById(R.id.btnShowOriginal);
        intentExtras = getIntent().getExtras();
        // imagePath is set and the image shown only when extras exist; the original file is never
        // modified, and every later reprocessing and every show-original press decodes it again
        // from this path.
        if (intentExtras != null) {

            imagePath = intentExtras.getString("imagePath");
            Log.d("checkandtest",imagePath);
            imageView.setImageBitmap(BitmapFactory.decodeFile(imagePath));
        }
        doneButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("StaticFieldLeak")
            @Override
            public void onClick(View v) {


                 // resultBitmap becomes non-null only after an applySmoothing run whose smoother
                 // returned a bitmap; before that, done closes without setting a result.
                 if (resultBitmap!=null) {
                     saveBitmap(getApplicationContext(),resultBitmap);

                 }
                 else {
                     finish();
                     overridePendingTransition(0, R.anim.slide_out);
                 }




            }
        });
        // holding the button shows the original image, releasing it shows the result again
        showOriginalButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes ACTION_DOWN, which is what lets the matching ACTION_UP
                // reach this listener; other actions such as ACTION_CANCEL leave whichever image
                // is currently shown.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        imageView.setImageBitmap(BitmapFactory.decodeFile(imagePath));
                        break;
                    case MotionEvent.ACTION_UP:

                        if (resultBitmap==null)
                            imageView.setImageBitmap(BitmapFactory.decodeFile(imagePath));
                        else imageView.setImageBitmap(resultBitmap);
                        break;
                }
                return true;


            }
        });

        smoothingBar.getProgressDrawable().setColorFilter(i7.a_5(this,R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
        smoothingBar.getThumb().setColorFilter(i7.a_5(this,R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        brightnessBar.getProgressDrawable().setColorFilter(i7.a_5(this,R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
        brightnessBar.getThumb().setColorFilter(i7.a_5(this,R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        // Dividing by 8 inverts the level*8 mapping below; since smoothingLevel starts at 0, the
        // bar starts at 0.
        smoothingBar.setProgress(smoothingLevel/8);
        smoothingBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar arg0, int level, boolean arg2) {
                // For example, progress 5 stores 40, which applySmoothing passes to the smoother.
                smoothingLevel = level*8;
            }

            @Override
            public void onStartTrackingTouch(SeekBar arg0) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar arg0) {
                // Processing starts only when the finger is lifted, so dragging does not start one
                // background task per progress step.
                applySmoothing(smoothingLevel, brightness);
            }

        });


        // The inverse of level/5.0f below; with the maximum set to 100, brightness ranges from 0
        // to 20 in steps of 0.2.
        brightnessBar.setProgress((int)(brightness*5.0f));
        brightnessBar.setMax(100);
        brightnessBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar arg0, int level, boolean arg2) {
                // For example, progress 37 gives 7.4.
                brightness = level/ 5.0f;

            }

            @Override
            public void onStartTrackingTouch(SeekBar arg0) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar arg0) {
                applySmoothing(smoothingLevel, brightness);


            }

        });

    }

    @Override
    public void onDestroy() {
        // Any exception while destroying is printed, so super.onDestroy still runs.
        try {
            if (adHelper != null) {
                if(adHelper.a != null){
                    adHelper.a.destroy();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        super.onDestroy();
    }

    @SuppressLint("StaticFieldLeak")
    public void applySmoothing(final int smoothingLevel, final float brightness) {
        new AsyncTask<Void, Void, Void>() {

            @Override
            public void onPreExecute() {
                super.onPreExecute();
                ProgressDialogs.show(SkinSmoothningActivity.this);
            }

            @Override
            public Void doInBackground(Void... voids) {
                try {
                    // Decoding the file on every run applies each level to the unmodified
                    // original, not on top of the previous result; if decodeFile cannot read the
                    // file it returns null, and that null is what goes to the smoother.
                    sourceBitmap = BitmapFactory.decodeFile(imagePath);
                } catch (Exception e) {
                    e.printStackTrace();
                }
              // These five smoother calls run in this fixed order, with the chosen level passed in
              // the middle and the result read before the final call.
              skinSmoother.a(sourceBitmap, false);
              skinSmoother.b();
              skinSmoother.a(smoothingLevel);
              resultBitmap = skinSmoother.b_4();
              skinSmoother.c();
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // A null output also overwrites any earlier result, so the done button then closes
                // without returning one.
                if(resultBitmap!=null){
                    // The progress dialog is not dismissed on this path; the next step is
                    // BrightenTask, constructed with this activity.
                    new BrightenTask(SkinSmoothningActivity.this).execute();
                }
                else {
                    ProgressDialogs.dismiss();
                    Toast.makeText(SkinSmoothningActivity.this, "Unable to Process!", Toast.LENGTH_LONG).show();
                }
            }
        }.execute();
    }
}
