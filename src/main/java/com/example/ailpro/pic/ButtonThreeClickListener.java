/*
 * Deletes the preview image now shown from the activity's parallel bitmap, path and page lists and
 * rebuilds the pager. When no pages remain, it commits through ButtonOneClickListener.
 */
package com.example.ailpro.pic;

import android.view.View;

/**
 * 删除当前显示的图片; 删完最后一张时保存并返回
 */
final class ButtonThreeClickListener implements View.OnClickListener {

	final PhotoActivity activity;

	ButtonThreeClickListener(PhotoActivity act) {
		activity = act;
	}

	@Override
	public final void onClick(View v) {
		if (activity.pageViews == null || activity.pageViews.isEmpty()) {
			return;
		}
		int index = activity.pageIndex;
		// 先卸下适配器, 页面按原来的下标销毁后再删图片
		activity.viewPager.setAdapter(null);
		activity.bitmaps.remove(index);
		activity.paths.remove(index);
		// selectedPosition counts loaded images, so each removal lowers it by one.
		activity.selectedPosition--;
		activity.pageViews.remove(index);
		if (activity.pageViews.isEmpty()) {
			new ButtonOneClickListener(activity).onClick(v);
			return;
		}
		activity.viewPager.setAdapter(activity.pagerAdapter);
		// Keeps the same index, or steps back one when the last page went; removing index 2 of 3
		// shows index 1.
		activity.pageIndex = Math.min(index, activity.pageViews.size() - 1);
		activity.viewPager.setCurrentItem(activity.pageIndex);
	}
}
