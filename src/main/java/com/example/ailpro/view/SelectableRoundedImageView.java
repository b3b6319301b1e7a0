package com.example.ailpro.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

import com.wmlover.R;

/**
 * A ImageView that supports rounded corners. </br>
 */
public class SelectableRoundedImageView extends ImageView {

	/**
	 * The scaleType attribute value is used as an index here, so this order must match that
	 * attribute's values.
	 */
	private static final ImageView.ScaleType[] scaleTypes = { ImageView.ScaleType.MATRIX, ImageView.ScaleType.FIT_XY,
			ImageView.ScaleType.FIT_START, ImageView.ScaleType.FIT_CENTER, ImageView.ScaleType.FIT_END,
			ImageView.ScaleType.CENTER, ImageView.ScaleType.CENTER_CROP, ImageView.ScaleType.CENTER_INSIDE };

	/** The source drawable. */
	private Drawable drawable;

	/** The Image Resource Id. */
	private int imageResource = 0;

	/** The scale type.<br>
	 * SelectableRoundedImageView support MATRIX, FIT_XY, FIT_START, FIT_CENTER, FIT_END, CENTER, CENTER_CROP,
	 * CENTER_INSIDE<br>
	 * Default is FIT_CENTER */
	private ScaleType scaleType = ImageView.ScaleType.FIT_CENTER;

	/** The top left radius in pixels. Default is 0. */
	private float topLeftRadius = 0;

	/** The top right radius in pixels. Default is 0. */
	private float topRightRadius = 0;

	/** The bottom left radius in pixels. Default is 0. */
	private float bottomLeftRadius = 0;

	/** The bottom right radius in pixels. Default is 0. */
	private float bottomRightRadius = 0;

	/** The view border width in pixels.<br>
	 * Default is 0. */
	private float borderWidth = 0;

	/** The view border color.<br>
	 * support ColorStateList . Default is full black. */
	private ColorStateList borderColor = ColorStateList.valueOf(Color.BLACK);

	/** Layout as an oval.<br>
	 * Default is false */
	private boolean oval = false;

	private float[] radii = { 0, 0, 0, 0, 0, 0, 0, 0 };

	public SelectableRoundedImageView(Context context) {
		super(context);
	}

	public SelectableRoundedImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SelectableRoundedImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// Attributes are read by position: 0 scale type, 1-4 the corner radii, 5 border width, 6
		// border colour, 7 oval. Reordering the styleable declaration changes what each read
		// returns.
		TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SelectableRoundedImageView, defStyle, 0);
		int index = ta.getInt(0, -1);
		if (index >= 0) {
			setScaleType(scaleTypes[index]);
		}

		topLeftRadius = ta.getDimensionPixelSize(1, 0);
		topRightRadius = ta.getDimensionPixelSize(2, 0);
		bottomLeftRadius = ta.getDimensionPixelSize(3, 0);
		bottomRightRadius = ta.getDimensionPixelSize(4, 0);
		if (topLeftRadius < 0 || topRightRadius < 0 || bottomLeftRadius < 0 || bottomRightRadius < 0) {
			throw new IllegalArgumentException("radius values cannot be negative.");
		}
		// Each corner appears twice, as x and y radius, going top-left, top-right, bottom-right,
		// bottom-left. Example: top-left 8 fills the first two entries with 8.
		radii = new float[] { topLeftRadius, topLeftRadius, topRightRadius, topRightRadius, bottomRightRadius,
				bottomRightRadius, bottomLeftRadius, bottomLeftRadius };

		borderWidth = ta.getDimensionPixelSize(5, 0);
		if (borderWidth < 0) {
			throw new IllegalArgumentException("border width cannot be negative.");
		}
		borderColor = ta.getColorStateList(6);
		if (borderColor == null) {
			borderColor = ColorStateList.valueOf(Color.BLACK);
		}

		oval = ta.getBoolean(7, false);

		// Recycled only after the last read; the TypedArray must not be used afterwards.
		ta.recycle();

		// Applies the attributes just read. This does nothing if no drawable is set yet.
		updateDrawable();
	}

	/**
	 * Wraps the resource as a RoundedDrawable. A missing resource is logged and imageResource is
	 * cleared so the same id is not looked up again.
	 */
	private Drawable resolveDrawable() {
		Drawable d = null;

		Resources rs = getResources();
		if (rs != null) {
			if (imageResource != 0) {
				try {
					d = rs.getDrawable(imageResource);
				} catch (Resources.NotFoundException e) {
					Log.w("SelectableRoundedImageView", "Unable to find resource: " + imageResource, e);
					// Don't try again.
					imageResource = 0;
				}
			}
			d = RoundedDrawable.fromDrawable(d, getResources());
		}
		return d;
	}

	/**
	 * Update the drawable's properties
	 */
	private void updateDrawable() {
		// Every setter stores a RoundedDrawable, which is what makes these casts hold.
		if (drawable == null) {
			return;
		}
		((RoundedDrawable) drawable).setScaleType(scaleType);
		((RoundedDrawable) drawable).setCornerRadii(radii);
		((RoundedDrawable) drawable).setBorderWidth(borderWidth);
		((RoundedDrawable) drawable).setBorderColor(borderColor);
		((RoundedDrawable) drawable).setOval(oval);
	}

	@Override
	protected void drawableStateChanged() {
		super.drawableStateChanged();
		// Redraws so a state-dependent border colour is shown for the new state.
		invalidate();
	}

	@Override
	public ImageView.ScaleType getScaleType() {
		return scaleType;
	}

	@Override
	public void setImageBitmap(Bitmap bm) {
		// Clearing the id lets a later setImageResource with the previous id load again.
		imageResource = 0;
		drawable = RoundedDrawable.fromBitmap(bm, getResources());
		super.setImageDrawable(drawable);
		updateDrawable();
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		imageResource = 0;
		this.drawable = RoundedDrawable.fromDrawable(drawable, getResources());
		super.setImageDrawable(this.drawable);
		updateDrawable();
	}

	@Override
	public void setImageResource(int resId) {
		// Setting the same id twice skips reloading.
		if (imageResource != resId) {
			imageResource = resId;
			drawable = resolveDrawable();
			super.setImageDrawable(drawable);
			updateDrawable();
		}
	}

	@Override
	public void setImageURI(Uri uri) {
		super.setImageURI(uri);
		// The base class loads the URI, then the result passes through setImageDrawable so it gets
		// wrapped and styled.
		setImageDrawable(getDrawable());
	}

	/**
	 * Set the scale type<br>
	 * SelectableRoundedImageView support MATRIX, FIT_XY, FIT_START, FIT_CENTER, FIT_END, CENTER, CENTER_CROP,
	 * CENTER_INSIDE<br>
	 * 
	 * @param scaleType
	 */
	@Override
	public void setScaleType(ImageView.ScaleType scaleType) {
		super.setScaleType(scaleType);
		// Kept locally so getScaleType returns it and it is applied to the RoundedDrawable.
		this.scaleType = scaleType;
		updateDrawable();
	}
}
