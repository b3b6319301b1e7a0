/*
 * Keeps the content screen's page indicator in step with the ViewPager by selecting the dot for
 * each newly selected page. Scroll callbacks are left empty.
 */
package com.example.ailpro.activity;

import android.support.v4.view.ViewPager;

public final class PagePageChangeListener implements ViewPager.OnPageChangeListener {

	final HuatiContentActivity activity;
	
	public PagePageChangeListener(HuatiContentActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageSelected(int index) {
		activity.pageIndicator.selectDot(index);
	}

}
