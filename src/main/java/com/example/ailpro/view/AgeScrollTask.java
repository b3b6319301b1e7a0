/*
 * TimerTask that does no drawing itself; each run sends an empty message to the given handler, so
 * the work happens on that handler's thread.
 */
package com.example.ailpro.view;

import android.os.Handler;

import java.util.TimerTask;

final class AgeScrollTask extends TimerTask {
	final AgeSearchPickerView picker;
	Handler handler;

	public AgeScrollTask(AgeSearchPickerView pickerView, Handler handler) {
		super();
		picker = pickerView;
		this.handler = handler;
	}

	@Override
	public final void run() {
		handler.sendMessage(handler.obtainMessage());
	}
}
