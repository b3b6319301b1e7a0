/*
 * Message handler tied to a MsgFragmentActivity whose handleMessage ignores every message it
 * receives.
 */
package com.example.ailpro.main;

import android.os.Handler;
import android.os.Message;

final class ActivityHandler extends Handler {
	final MsgFragmentActivity activity;

	ActivityHandler(MsgFragmentActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void handleMessage(Message msg) {
	}
}
