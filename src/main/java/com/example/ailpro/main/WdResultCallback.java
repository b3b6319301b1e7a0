/*
 * Forwards the talk list response to talkRefreshHandler as message 0, where WdTalkListHandler
 * parses it into talkItems on the handler's thread.
 */
package com.example.ailpro.main;

import cn.txplay.util.ResponseCallback;

final class WdResultCallback implements ResponseCallback {
	WdResultCallback(WdFragmentActivity activity) {
		this.activity = activity;
	}
	
	final WdFragmentActivity activity;

	@Override
	public final void onResponse(String result) {
		activity.talkRefreshHandler.obtainMessage(0, result).sendToTarget();
    }
}
