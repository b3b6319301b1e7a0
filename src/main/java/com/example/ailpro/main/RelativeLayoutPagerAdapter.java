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

	public final void destroyItem(View paramView, int paramInt,
			Object paramObject) {
		((ViewPager) paramView)
				.removeView(this.views[(paramInt % this.views.length)]);
	}

	public final int getCount() {
		return this.views.length;
	}

	public final Object instantiateItem(View paramView, int paramInt) {
		((ViewPager) paramView).addView(this.views[(paramInt
				% this.views.length)], 0);
		return this.views[(paramInt % this.views.length)];
	}

	public final boolean isViewFromObject(View paramView, Object paramObject) {
		return paramView == paramObject;
	}
}
