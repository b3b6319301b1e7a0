/*
 * Pages through a fixed list of ready-made views: a page's view is added to the ViewPager when the
 * page is created and removed when the page is destroyed.
 */
package com.example.ailpro.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

/**
 * Shows the given views as pages: the first-launch guide, the preview of the chosen photos.
 */
public final class GuidePagerAdapter extends PagerAdapter {
	private List views;

	public GuidePagerAdapter(List views) {
		this.views = views;
	}

	@Override
	public final void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) this.views.get(position));
	}

	@Override
	public final int getCount() {
		return this.views.size();
	}

	@Override
	public final Object instantiateItem(View container, int position) {
		((ViewPager) container).addView((View) this.views.get(position), 0);
		return this.views.get(position);
	}

	@Override
	public final boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
