/*
 * Runnable that sends an empty what-0 message to the given handler each time it runs.
 */
package com.example.ailpro.activity;

import android.os.Handler;

final class MessageSender implements Runnable {
	
	private final Handler handler;
	
	MessageSender(Handler handler)
	{
		this.handler = handler;
	}
	
	@Override
    public final void run() {
		handler.sendEmptyMessage(0);
	}

}
