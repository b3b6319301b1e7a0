/*
 * Paints a bitmap through a BitmapShader, stretched to the drawable's bounds, inside a path that
 * is either an oval or a rounded rectangle, then strokes the same path for the border. The setters
 * only store a value and request a redraw; all the geometry is worked out in draw. Radii and
 * border width are divided by the canvas scale read in draw, so they keep their size in screen
 * pixels whatever scale the ImageView applies to the canvas.
 */
package com.example.ailpro.view;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Bitmap drawn with rounded corners (or as an oval) and an optional border, for
 * SelectableRoundedImageView. The bitmap fills the bounds that the ImageView gives it. With CENTER
 * and CENTER_CROP the picture may be larger than the view, so the corners are then cut from the
 * part that shows.
 */
public class RoundedDrawable extends Drawable {
	private final Bitmap bitmap;
	private final int width;
	private final int height;
	private final BitmapShader shader;
	private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
	private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Matrix shaderMatrix = new Matrix();
	private final RectF drawRect = new RectF();
	private final Path path = new Path();
	private ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_CENTER;
	/**
	 * Eight values, an x and a y radius for each corner, in the order Path.addRoundRect uses. All
	 * start at 0, which gives square corners.
	 */
	private float[] radii = new float[8];
	private float borderWidth;
	private ColorStateList borderColor = ColorStateList.valueOf(Color.BLACK);
	private boolean oval;

	RoundedDrawable(Bitmap bitmap, Resources resources) {
		this.bitmap = bitmap;
		// The intrinsic size is scaled to the display density, while the shader later maps the
		// bitmap's raw pixel size.
		width = bitmap.getScaledWidth(resources.getDisplayMetrics());
		height = bitmap.getScaledHeight(resources.getDisplayMetrics());
		shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
		bitmapPaint.setShader(shader);
		borderPaint.setStyle(Paint.Style.STROKE);
	}

	public static RoundedDrawable fromBitmap(Bitmap bitmap, Resources resources) {
		return bitmap == null ? null : new RoundedDrawable(bitmap, resources);
	}

	public static RoundedDrawable fromDrawable(Drawable drawable, Resources resources) {
		// An existing RoundedDrawable is returned as it is rather than wrapped again.
		if (drawable == null || drawable instanceof RoundedDrawable)
			return (RoundedDrawable) drawable;
		if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null)
			return new RoundedDrawable(((BitmapDrawable) drawable).getBitmap(), resources);
		// A drawable with no intrinsic size reports -1, so it is rendered into a bitmap of at
		// least 2 by 2.
		int w = Math.max(drawable.getIntrinsicWidth(), 2);
		int h = Math.max(drawable.getIntrinsicHeight(), 2);
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		drawable.setBounds(0, 0, w, h);
		drawable.draw(canvas);
		return new RoundedDrawable(bitmap, resources);
	}

	public void setScaleType(ImageView.ScaleType scaleType) {
		this.scaleType = scaleType;
		invalidateSelf();
	}

	public void setCornerRadii(float[] radii) {
		this.radii = radii;
		invalidateSelf();
	}

	public void setBorderWidth(float borderWidth) {
		this.borderWidth = borderWidth;
		invalidateSelf();
	}

	public void setBorderColor(ColorStateList borderColor) {
		this.borderColor = borderColor;
		invalidateSelf();
	}

	public void setOval(boolean oval) {
		this.oval = oval;
		invalidateSelf();
	}

	@Override
	public void draw(Canvas canvas) {
		Rect bounds = getBounds();
		drawRect.set(bounds);
		if (scaleType == ImageView.ScaleType.CENTER || scaleType == ImageView.ScaleType.CENTER_CROP) {
			Rect clip = canvas.getClipBounds();
			// Cuts the shape down to the visible part of the bounds; if no part is visible,
			// nothing is drawn.
			if (!drawRect.intersect(clip.left, clip.top, clip.right, clip.bottom))
				return;
		}
		// The ImageView may scale the canvas; radii and border are meant in view pixels
		float[] values = new float[9];
		canvas.getMatrix().getValues(values);
		float scale = values[Matrix.MSCALE_X] > 0 ? values[Matrix.MSCALE_X] : 1;
		// FILL stretches the whole bitmap over the bounds without keeping its aspect ratio.
		shaderMatrix.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), new RectF(bounds),
				Matrix.ScaleToFit.FILL);
		shader.setLocalMatrix(shaderMatrix);
		// The stroke is centred on the path, so insetting by half its width keeps the border
		// inside the shape. A border of 4 at canvas scale 2 gives a stroke of 2 and an inset of 1.
		float half = borderWidth / scale / 2;
		drawRect.inset(half, half);
		float[] scaledRadii = new float[8];
		// Copying also accepts a shorter array; the missing corners stay 0.
		for (int i = 0; i < 8 && i < radii.length; i++)
			scaledRadii[i] = radii[i] / scale;
		path.reset();
		if (oval)
			path.addOval(drawRect, Path.Direction.CW);
		else
			path.addRoundRect(drawRect, scaledRadii, Path.Direction.CW);
		canvas.drawPath(path, bitmapPaint);
		if (borderWidth > 0) {
			borderPaint.setStrokeWidth(borderWidth / scale);
			// The border colour follows the drawable's state and falls back to the default colour.
			borderPaint.setColor(borderColor.getColorForState(getState(), borderColor.getDefaultColor()));
			canvas.drawPath(path, borderPaint);
		}
	}

	@Override
	public boolean isStateful() {
		return borderColor.isStateful();
	}

	@Override
	protected boolean onStateChange(int[] state) {
		// Returning whether the colour is stateful asks for a redraw on a state change only when
		// the border could change colour.
		return borderColor.isStateful();
	}

	@Override
	public int getIntrinsicWidth() {
		return width;
	}

	@Override
	public int getIntrinsicHeight() {
		return height;
	}

	@Override
	public void setAlpha(int alpha) {
		bitmapPaint.setAlpha(alpha);
		invalidateSelf();
	}

	@Override
	public void setColorFilter(ColorFilter colorFilter) {
		bitmapPaint.setColorFilter(colorFilter);
		invalidateSelf();
	}

	@Override
	public int getOpacity() {
		return PixelFormat.TRANSLUCENT;
	}
}
