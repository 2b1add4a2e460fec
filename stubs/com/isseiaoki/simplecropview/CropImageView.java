// Stand-in for the SimpleCropView library's crop view: a picture with a crop frame that a drag
// reshapes; it turns the picture and cuts out the framed part.
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

public class CropImageView extends ImageView {
	/**
	 * The library's CropMode also has fixed ratios such as SQUARE and RATIO_4_3; only FREE exists
	 * here.
	 */
	public enum CropMode { FREE }

	/**
	 * The library's RotateDegrees also holds ROTATE_180D and ROTATE_270D.
	 */
	public enum RotateDegrees { ROTATE_90D }

	private final Paint framePaint = new Paint();
	// The frame, in the picture's own pixels.
	private final RectF frame = new RectF();
	private Bitmap bitmap;
	private boolean dragLeft, dragTop;

	public CropImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		framePaint.setStyle(Paint.Style.STROKE);
		framePaint.setStrokeWidth(4);
		framePaint.setColor(Color.WHITE);
	}

	// FREE, the only mode, puts no aspect ratio on the frame.
	public void setCropMode(CropMode mode) {
	}

	@Override
	public void setImageBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
		if (bitmap != null) {
			// One drawable unit per pixel, so the image matrix maps the frame.
			bitmap.setDensity(Bitmap.DENSITY_NONE);
			frame.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
		}
		super.setImageBitmap(bitmap);
	}

	// ROTATE_90D, the only step, turns the picture a quarter turn clockwise.
	public void rotateImage(RotateDegrees degrees) {
		if (bitmap == null) {
			return;
		}
		Matrix matrix = new Matrix();
		matrix.postRotate(90);
		setImageBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));
	}

	public Bitmap getCroppedBitmap() {
		if (bitmap == null) {
			return null;
		}
		Rect cut = new Rect();
		frame.round(cut);
		return Bitmap.createBitmap(bitmap, cut.left, cut.top, cut.width(), cut.height());
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (bitmap != null) {
			RectF shown = new RectF();
			getImageMatrix().mapRect(shown, frame);
			canvas.drawRect(shown, framePaint);
		}
	}

	// A drag moves the frame corner nearest to where the finger went down.
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (bitmap == null) {
			return false;
		}
		Matrix toPicture = new Matrix();
		getImageMatrix().invert(toPicture);
		float[] point = {event.getX(), event.getY()};
		toPicture.mapPoints(point);
		float x = Math.max(0, Math.min(bitmap.getWidth(), point[0]));
		float y = Math.max(0, Math.min(bitmap.getHeight(), point[1]));
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			dragLeft = Math.abs(x - frame.left) < Math.abs(x - frame.right);
			dragTop = Math.abs(y - frame.top) < Math.abs(y - frame.bottom);
			return true;
		}
		// Unlike the library, where a touch inside the frame moves it whole, every drag here
		// reshapes from a corner.
		if (dragLeft) {
			frame.left = Math.min(x, frame.right - 1);
		} else {
			frame.right = Math.max(x, frame.left + 1);
		}
		if (dragTop) {
			frame.top = Math.min(y, frame.bottom - 1);
		} else {
			frame.bottom = Math.max(y, frame.top + 1);
		}
		invalidate();
		return true;
	}
}
