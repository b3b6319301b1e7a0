package com.example.ailpro.fragment;

import android.os.Handler;
import android.os.Message;

/**
 * Hands each message of the emoji grid on to the handler of the screen that holds it
 * (101 an emoji name to insert, 102 the delete key).
 */
final class ForwardHandler extends Handler {
	final GridFragment fragment;

	ForwardHandler(GridFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (GridFragment.callback != null) {
			GridFragment.callback.obtainMessage(msg.what, msg.obj).sendToTarget();
		}
	}
}
