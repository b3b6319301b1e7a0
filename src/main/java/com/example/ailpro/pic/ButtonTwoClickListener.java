/*
 * Leaves preview without copying its edits back, so the shared BitmapLoader selection stays as it
 * was.
 */
package com.example.ailpro.pic;

import android.view.View;

/**
 * 取消: 不保存删除, 直接返回
 */
final class ButtonTwoClickListener implements View.OnClickListener {

	final PhotoActivity activity;

	ButtonTwoClickListener(PhotoActivity act) {
		activity = act;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
