/*
 * Timer tick that posts an empty message to the given Handler on each run, so the scroll step runs
 * on the handler's thread instead of the timer thread.
 */
package com.example.ailpro.view;

import android.os.Handler;
import android.os.Message;

import java.util.TimerTask;

 final class ScrollTickTask extends TimerTask {
	final PickerView picker;
	Handler handler;
	
	public ScrollTickTask(PickerView pickerview, Handler h)
	{
		picker = pickerview;
		this.handler = h;
	}
	
	public void run() {
		Message message = this.handler.obtainMessage();
		this.handler.sendMessage(message);
	}
}
