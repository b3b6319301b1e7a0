/*
 * Keeps PhotoActivity.pageIndex equal to the ViewPager's selected page. The two scroll callbacks
 * are required by the interface and left empty.
 */
package com.example.ailpro.pic;

import android.support.v4.view.ViewPager;

final class PhotoPageChangeListener implements ViewPager.OnPageChangeListener {

	final PhotoActivity activity;

	PhotoPageChangeListener(PhotoActivity act) {
		activity = act;
	}

	@Override
	public final void onPageSelected(int position) {
		// 记下当前显示的图片下标, 删除按钮删的是这一张
		activity.pageIndex = position;
	}

	@Override
	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public final void onPageScrollStateChanged(int state) {
	}
}
