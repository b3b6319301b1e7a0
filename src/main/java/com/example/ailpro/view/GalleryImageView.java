/*
 * Keeps one Matrix as the only record of zoom and position. Gestures change it, fit resets it, and
 * keepInView corrects it and applies it after each change. fitScale, the whole-photo scale, is the
 * lowest zoom allowed and the threshold for treating the photo as zoomed; it is recomputed
 * whenever the drawable or the view size changes.
 */
package com.example.ailpro.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * Photo that fits the screen and can be zoomed: pinch or double-tap to zoom, drag to move the
 * zoomed photo. A single tap counts as a click. While zoomed, the pager around it does not turn.
 */
public class GalleryImageView extends ImageView {
	private static final float MAX_ZOOM = 4f;

	private final Matrix matrix = new Matrix();
	private final ScaleGestureDetector scaleDetector;
	private final GestureDetector gestureDetector;
	private float fitScale = 1f;

	public GalleryImageView(Context context) {
		super(context);
		setScaleType(ScaleType.MATRIX);
		scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector detector) {
				zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
				return true;
			}
		});
		gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onSingleTapConfirmed(MotionEvent e) {
				return performClick();
			}

			@Override
			public boolean onDoubleTap(MotionEvent e) {
				// The 1% margin absorbs float drift after zooming back to fit. A double tap on a
				// zoomed photo returns it to fit; otherwise it doubles the zoom around the tap.
				if (currentScale() > fitScale * 1.01f)
					fit();
				else
					zoomBy(2f, e.getX(), e.getY());
				return true;
			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
				matrix.postTranslate(-distanceX, -distanceY);
				keepInView();
				return true;
			}
		});
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		fit();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		fit();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		scaleDetector.onTouchEvent(event);
		gestureDetector.onTouchEvent(event);
		if (getParent() != null)
			getParent().requestDisallowInterceptTouchEvent(currentScale() > fitScale * 1.01f);
		return true;
	}

	// Whole photo in view, centred
	private void fit() {
		Drawable drawable = getDrawable();
		// Until the view has a size, fit does nothing and waits for onSizeChanged to call it
		// again.
		if (drawable == null || getWidth() == 0 || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0)
			return;
		fitScale = Math.min((float) getWidth() / drawable.getIntrinsicWidth(),
				(float) getHeight() / drawable.getIntrinsicHeight());
		matrix.setScale(fitScale, fitScale);
		keepInView();
	}

	private float currentScale() {
		float[] values = new float[9];
		matrix.getValues(values);
		return values[Matrix.MSCALE_X];
	}

	private void zoomBy(float factor, float focusX, float focusY) {
		// The zoom is clamped to the range fitScale to fitScale*4. With fitScale 0.5 and a current
		// zoom of 1.5, a factor of 2 would give 3, which is clamped to 2, so the factor actually
		// applied becomes 2 / 1.5 ≈ 1.33.
		float scale = Math.max(fitScale, Math.min(fitScale * MAX_ZOOM, currentScale() * factor));
		factor = scale / currentScale();
		matrix.postScale(factor, factor, focusX, focusY);
		keepInView();
	}

	// No gap at an edge where the photo is larger than the view; centred where it is smaller
	private void keepInView() {
		Drawable drawable = getDrawable();
		if (drawable == null)
			return;
		RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
		matrix.mapRect(rect);
		float dx;
		float dy;
		// A view 1080 wide with a photo mapped to 800 wide at left 100 gives dx = 140 - 100 = 40,
		// which centres it. A photo wider than the view sitting at left 50 gets dx = -50, which
		// closes the gap.
		if (rect.width() <= getWidth())
			dx = (getWidth() - rect.width()) / 2 - rect.left;
		else
			dx = rect.left > 0 ? -rect.left : rect.right < getWidth() ? getWidth() - rect.right : 0;
		if (rect.height() <= getHeight())
			dy = (getHeight() - rect.height()) / 2 - rect.top;
		else
			dy = rect.top > 0 ? -rect.top : rect.bottom < getHeight() ? getHeight() - rect.bottom : 0;
		matrix.postTranslate(dx, dy);
		setImageMatrix(matrix);
	}
}
