/*
 * PagerAdapter over a fixed array of RelativeLayout pages. ViewPager adds a page's layout in
 * instantiateItem and removes it in destroyItem, and the layout object is the page key.
 */
package com.example.ailpro.main;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

public final class RelativeLayoutPagerAdapter extends PagerAdapter {
	private RelativeLayout[] views;

	public RelativeLayoutPagerAdapter(RelativeLayout[] paramArrayOfImageView) {
		this.views = paramArrayOfImageView;
	}

	public final void destroyItem(View v, int paramInt,
			Object paramObject) {
		((ViewPager) v)
				.removeView(this.views[(paramInt % this.views.length)]);
	}

	public final int getCount() {
		return this.views.length;
	}

	/**
	 * The index is the position modulo the array length; position 5 with 2 layouts uses index 1.
	 * The layout is added at child index 0 and returned, so isViewFromObject matches it by
	 * identity.
	 */
	public final Object instantiateItem(View v, int paramInt) {
		((ViewPager) v).addView(this.views[(paramInt
				% this.views.length)], 0);
		return this.views[(paramInt % this.views.length)];
	}

	public final boolean isViewFromObject(View v, Object paramObject) {
		return v == paramObject;
	}
}
