/*
 * Passes the grid adapter's selection count to the picker screen's confirm button, so three chosen
 * images read "完成(3)".
 */
package com.example.ailpro.pic;

final class AdapterCallback implements ImageGridAdapter.Callback {

	final ImageGridActivity activity;

	AdapterCallback(ImageGridActivity act) {
		activity = act;
	}

	@Override
	public final void onCountChanged(int count) {
		// 完成按钮上显示已选张数
		activity.confirmButton.setText("完成(" + count + ")");
	}
}
