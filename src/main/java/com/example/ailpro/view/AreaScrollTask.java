/*
 * TimerTask whose each run only posts an empty message to the handler, so the picker is updated on
 * the handler's thread.
 */
package com.example.ailpro.view;

import android.os.Handler;

import java.util.TimerTask;

final class AreaScrollTask extends TimerTask {
	final AreaPickerView picker;
	Handler handler;

	public AreaScrollTask(AreaPickerView pickerView,
			Handler handler) {
		super();
		picker = pickerView;
		this.handler = handler;
	}

	@Override
	public final void run() {
		handler.sendMessage(handler.obtainMessage());
	}
}
