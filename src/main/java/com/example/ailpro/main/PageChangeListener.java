/*
 * Keeps the dot indicator in step with the ViewPager by selecting the dot for each newly selected
 * page. Scroll progress and scroll state changes are ignored.
 */
package com.example.ailpro.main;

import android.support.v4.view.ViewPager;

public final class PageChangeListener implements ViewPager.OnPageChangeListener {
	final FjFragmentActivity activity;
	
	public PageChangeListener(FjFragmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPageScrollStateChanged(int state) {
	}

	@Override
	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public final void onPageSelected(int position) {
		// The page index is passed through unchanged, so page 2 highlights dot 2.
		activity.dotIndicator.selectDot(position);
	}
}
