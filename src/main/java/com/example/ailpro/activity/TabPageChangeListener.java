/*
 * Keeps the emoji panel's page indicator in step with the pager. Each time a page is selected,
 * selectDot is called with that page's position. Scroll events are ignored.
 */
package com.example.ailpro.activity;

import android.support.v4.view.ViewPager;

public final class TabPageChangeListener implements ViewPager.OnPageChangeListener {

	final TalkFragment owner;
	
	public TabPageChangeListener(TalkFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void onPageScrollStateChanged(int state) {
	}

	@Override
	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public final void onPageSelected(int position) {
		owner.emojiPanel.selectDot(position);
	}
}
