/*
 * Handler for TestMainActivity that reacts only to message code 1, by refreshing the message
 * badge. All other codes are ignored.
 */
package com.example.ailpro.activity;

import android.os.Handler;
import android.os.Message;

final class TestMainHandler extends Handler{
	
	final TestMainActivity owner;
	
	TestMainHandler(TestMainActivity owner){
		this.owner = owner;
	}
	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			TestMainActivity.refreshMessageBadge();
			break;
		default:
			break;
		}
	}
}
