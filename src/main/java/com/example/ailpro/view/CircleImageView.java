/*
 * Paints the view's drawable as a centre-cropped disc, then lays the optional effects over it in a
 * fixed order: grey filter, dark veil with a padlock, gold ring. onDraw reads the public fields
 * each time it runs, so a change shows at the next redraw.
 */
package com.example.ailpro.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Avatar drawn as a circle, centre-cropped. The adapters set the fields before it draws:
 * grayed draws it in grey (a user with no photos or not yet reviewed), haslock dims it under a
 * lock (a photo waiting for review), quality above 0 coarsens it, and payStatus 1 rings it in
 * gold (a member who has paid for the matchmaker).
 */
public class CircleImageView extends ImageView {
	public boolean grayed;
	public boolean haslock;
	public int quality;
	/**
	 * Any value other than 1, including this default, draws no ring.
	 */
	public int payStatus = 5;

	private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Matrix shaderMatrix = new Matrix();
	private Drawable cachedDrawable;
	private Bitmap cachedBitmap;

	public CircleImageView(Context context) {
		super(context);
	}

	public CircleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Bitmap bitmap = getBitmap();
		if (bitmap == null)
			return;
		if (quality > 0) {
			// Each quality step doubles the shrink. Quality 1 gives step 8, so a 400 by 300 bitmap
			// becomes 50 by 37, and the shader stretches it back up into a coarse picture.
			// Math.max keeps each side at least 1 pixel.
			int step = 1 << (quality + 2);
			bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, bitmap.getWidth() / step),
					Math.max(1, bitmap.getHeight() / step), true);
		}
		float cx = getWidth() / 2f;
		float cy = getHeight() / 2f;
		float radius = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
				getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
		BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
		// The larger of the two fits covers the circle. A 200 by 100 bitmap with radius 50 gets
		// scale max(0.5, 1) = 1, so the height fills the diameter and the sides are cut off.
		float scale = Math.max(2 * radius / bitmap.getWidth(), 2 * radius / bitmap.getHeight());
		shaderMatrix.setScale(scale, scale);
		shaderMatrix.postTranslate(cx - bitmap.getWidth() * scale / 2, cy - bitmap.getHeight() * scale / 2);
		shader.setLocalMatrix(shaderMatrix);
		bitmapPaint.setShader(shader);
		ColorMatrix gray = new ColorMatrix();
		gray.setSaturation(0);
		// Saturation 0 removes colour. The filter is cleared again when grayed is false, because
		// the paint is reused from one draw to the next.
		bitmapPaint.setColorFilter(grayed ? new ColorMatrixColorFilter(gray) : null);
		canvas.drawCircle(cx, cy, radius, bitmapPaint);
		if (haslock) {
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(0x88000000);
			canvas.drawCircle(cx, cy, radius, paint);
			// A padlock: body and shackle
			float unit = radius / 4;
			paint.setColor(Color.WHITE);
			canvas.drawRect(cx - unit, cy - unit / 4, cx + unit, cy + unit * 1.25f, paint);
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(unit / 3);
			// The upper half of an ellipse (start 180°, sweep 180°), drawn as a stroke, forms the
			// shackle above the body.
			canvas.drawArc(new RectF(cx - unit * 0.65f, cy - unit * 1.3f, cx + unit * 0.65f, cy + unit * 0.1f),
					180, 180, false, paint);
		}
		if (payStatus == 1) {
			float ring = radius / 12;
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(ring);
			paint.setColor(Color.rgb(0xf5, 0xb8, 0x20));
			// The stroke is centred on radius - ring/2, so its outer edge meets the picture's edge
			// and the ring stays inside the circle.
			canvas.drawCircle(cx, cy, radius - ring / 2, paint);
		}
	}

	// The drawable as a bitmap, redrawn only when the drawable changes
	private Bitmap getBitmap() {
		Drawable drawable = getDrawable();
		if (drawable == null)
			return null;
		if (drawable instanceof BitmapDrawable)
			return ((BitmapDrawable) drawable).getBitmap();
		if (drawable != cachedDrawable) {
			// A drawable with no intrinsic size, such as a colour, is rendered at the view's size,
			// at least 1 by 1 pixel.
			int width = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : Math.max(getWidth(), 1);
			int height = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : Math.max(getHeight(), 1);
			cachedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(cachedBitmap);
			drawable.setBounds(0, 0, width, height);
			drawable.draw(canvas);
			cachedDrawable = drawable;
		}
		return cachedBitmap;
	}
}
