/*
 * Appends the adapter's chosen paths to the shared selection and closes the grid. selectedPosition
 * stays unchanged, so the new paths still count as unloaded.
 */
package com.example.ailpro.pic;

import android.view.View;

/**
 * 完成: 选中的图片加入发表的图片, 回到发表界面时加载
 */
final class ConfirmClickListener implements View.OnClickListener {

	final ImageGridActivity activity;

	ConfirmClickListener(ImageGridActivity act) {
		activity = act;
	}

	@Override
	public final void onClick(View v) {
		BitmapLoader.paths.addAll(activity.adapter.selectedPaths);
		activity.finish();
	}
}
