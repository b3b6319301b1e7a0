/*
 * Keeps the MiLian page indicator in step with the ViewPager. Each page selection moves the
 * highlighted dot to the selected position; the scroll callbacks are empty.
 */
package com.example.ailpro.activity;

import android.support.v4.view.ViewPager.OnPageChangeListener;

public final class MiLianPageChangeListener implements OnPageChangeListener {
	final MiLianActivity activity;

	public MiLianPageChangeListener(MiLianActivity activity) {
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
		this.activity.pageIndicator
				.selectDot(position);
	}
}
