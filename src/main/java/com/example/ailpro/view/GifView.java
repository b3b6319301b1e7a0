/*
 * Decodes a resource as a Movie in setGifResource and falls back to an ordinary drawable when that
 * yields nothing usable, so exactly one of movie and still is set afterwards. onMeasure sizes the
 * view to whichever is present, and onDraw scales it to fit the padded area, centred. For a movie,
 * onDraw also picks the frame from the elapsed time and schedules the next redraw.
 */
package com.example.ailpro.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;

/**
 * Plays an animated GIF resource over and over, fitted into the view. A resource that is not an
 * animation is shown as a still picture.
 */
public class GifView extends View {
	private Movie movie;
	private Drawable still;
	private long movieStart;

	public GifView(Context context) {
		super(context);
		// A software layer is used because Movie drawing is not supported on hardware-accelerated
		// canvases.
		setLayerType(LAYER_TYPE_SOFTWARE, null);
	}

	public GifView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setLayerType(LAYER_TYPE_SOFTWARE, null);
	}

	public void setGifResource(int resId) {
		movie = null;
		InputStream in = getResources().openRawResource(resId);
		try {
			movie = Movie.decodeStream(in);
		} catch (RuntimeException e) {
			movie = null;
		} finally {
			try {
				in.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// A decoded Movie with no size is treated like a failed decode.
		if (movie != null && (movie.width() <= 0 || movie.height() <= 0))
			movie = null;
		still = movie == null ? getResources().getDrawable(resId) : null;
		// 0 marks playback as not started, so the next onDraw takes its own time as frame 0.
		movieStart = 0;
		requestLayout();
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = movie != null ? movie.width() : still != null ? still.getIntrinsicWidth() : 0;
		int height = movie != null ? movie.height() : still != null ? still.getIntrinsicHeight() : 0;
		setMeasuredDimension(resolveSize(Math.max(width, 0) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
				resolveSize(Math.max(height, 0) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int width = getWidth() - getPaddingLeft() - getPaddingRight();
		int height = getHeight() - getPaddingTop() - getPaddingBottom();
		if (movie != null) {
			long now = SystemClock.uptimeMillis();
			if (movieStart == 0)
				movieStart = now;
			// A duration of 0 would divide by zero below, so such a movie loops over 1000 ms
			// instead. For example, 2500 ms after the start, a 1200 ms movie shows time 100.
			int duration = movie.duration() > 0 ? movie.duration() : 1000;
			movie.setTime((int) ((now - movieStart) % duration));
			float scale = Math.min((float) width / movie.width(), (float) height / movie.height());
			canvas.save();
			canvas.translate(getPaddingLeft() + (width - movie.width() * scale) / 2,
					getPaddingTop() + (height - movie.height() * scale) / 2);
			canvas.scale(scale, scale);
			movie.draw(canvas, 0, 0);
			canvas.restore();
			// Schedules the next frame, so the animation keeps running while the view is drawn.
			postInvalidateOnAnimation();
		} else if (still != null) {
			int w = still.getIntrinsicWidth() > 0 ? still.getIntrinsicWidth() : width;
			int h = still.getIntrinsicHeight() > 0 ? still.getIntrinsicHeight() : height;
			float scale = Math.min((float) width / w, (float) height / h);
			int left = getPaddingLeft() + (int) ((width - w * scale) / 2);
			int top = getPaddingTop() + (int) ((height - h * scale) / 2);
			still.setBounds(left, top, left + (int) (w * scale), top + (int) (h * scale));
			still.draw(canvas);
		}
	}
}
