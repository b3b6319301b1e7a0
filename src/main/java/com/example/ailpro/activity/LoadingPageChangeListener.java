/*
 * Page-change listener for the loading screen's ViewPager. All three callbacks have empty bodies,
 * so scrolling or selecting a page triggers no action here.
 */
package com.example.ailpro.activity;

import android.support.v4.view.ViewPager.OnPageChangeListener;

public final class LoadingPageChangeListener implements
		OnPageChangeListener {
	final LoadingActivity activity;

	public LoadingPageChangeListener(LoadingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPageScrollStateChanged(int state) {
	}

	@Override
	public final void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public final void onPageSelected(int position) {
	}
}
