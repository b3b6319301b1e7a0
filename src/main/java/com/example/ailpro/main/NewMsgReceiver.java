/*
 * Reloads the message list from page 0 when a newmsg.broadcast intent arrives, forcing the request
 * past the 3000 ms throttle.
 */
package com.example.ailpro.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.txplay.util.Logger;
import com.example.ailpro.activity.BaseActivity;

final class NewMsgReceiver extends BroadcastReceiver {
	final MessageFragment fragment;
	
	NewMsgReceiver(MessageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals("newmsg.broadcast")) {
			Logger.log(BaseActivity.testTag, "refresh1");
			// Resetting page to 0 makes MessageResultHandler build a new adapter instead of
			// appending to the old one.
			fragment.page = 0;
			fragment.loadMessages(1);
		}
	}
}
