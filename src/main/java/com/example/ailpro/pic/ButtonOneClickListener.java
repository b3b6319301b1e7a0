/*
 * Commits the preview screen's edits. It clears the shared BitmapLoader lists and refills them
 * from the activity's copies, so deletions made in preview take effect, then closes the screen.
 */
package com.example.ailpro.pic;

import android.view.View;

/**
 * 完成: 把预览界面里剩下的图片写回BitmapLoader, 返回发表界面
 */
final class ButtonOneClickListener implements View.OnClickListener {

	final PhotoActivity activity;

	ButtonOneClickListener(PhotoActivity act) {
		activity = act;
	}

	@Override
	public final void onClick(View v) {
		BitmapLoader.bitmaps.clear();
		BitmapLoader.bitmaps.addAll(activity.bitmaps);
		BitmapLoader.paths.clear();
		BitmapLoader.paths.addAll(activity.paths);
		BitmapLoader.selectedPosition = activity.selectedPosition;
		activity.finish();
	}
}
