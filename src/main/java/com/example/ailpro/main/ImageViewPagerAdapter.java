/*
 * PagerAdapter over a fixed array of ImageViews. ViewPager adds a page's view in instantiateItem
 * and removes it in destroyItem, and the view itself serves as the page key.
 */
package com.example.ailpro.main;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

public final class ImageViewPagerAdapter extends PagerAdapter {
	private ImageView[] images;

	public ImageViewPagerAdapter(ImageView[] paramArrayOfImageView) {
		this.images = paramArrayOfImageView;
	}

	public final void destroyItem(View v, int paramInt,
			Object paramObject) {
		((ViewPager) v)
				.removeView(this.images[(paramInt % this.images.length)]);
	}

	public final int getCount() {
		return this.images.length;
	}

	/**
	 * The index is the position modulo the array length; position 4 with 3 images maps to index 1.
	 * The view is inserted at child index 0 and returned as the key, which isViewFromObject
	 * matches by identity.
	 */
	public final Object instantiateItem(View v, int paramInt) {
		((ViewPager) v).addView(this.images[(paramInt
				% this.images.length)], 0);
		return this.images[(paramInt % this.images.length)];
	}

	public final boolean isViewFromObject(View v, Object paramObject) {
		return v == paramObject;
	}
}
