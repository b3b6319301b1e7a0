/*
 * Runs each timer tick on the handler's thread and eases the picker's scrollOffset toward zero by
 * 2 per tick (7, 5, 3, 1). Below 2 it snaps to 0, cancels the task and commits the selection.
 */
package com.example.ailpro.view;

import android.os.Handler;
import android.os.Message;

final class AgeScrollHandler extends Handler {
	final AgeSearchPickerView picker;

	AgeScrollHandler(AgeSearchPickerView pickerView) {
		picker = pickerView;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (Math.abs(picker.scrollOffset) < 2.0F) {
			picker.scrollOffset = 0.0F;
			if (picker.scrollTask != null) {
				picker.scrollTask.cancel();
				picker.onSelected();
				picker.initData();
			}
		} else {
			picker.scrollOffset -= picker.scrollOffset
					/ Math.abs(picker.scrollOffset) * 2;
		}
		picker.invalidate();
	}
}
