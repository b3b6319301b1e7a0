package com.example.ailpro.main;

import cn.txplay.util.ResponseCallback;

final class WdTalkResultCallback implements ResponseCallback {
	WdTalkResultCallback(WdFragmentActivity activity) {
		this.activity = activity;
	}
	
	final WdFragmentActivity activity;

	@Override
	public final void onResponse(String result) {
		// What 1 carries the second response, which is weighed against talkItems.
		activity.talkRefreshHandler.obtainMessage(1, result).sendToTarget();
	}
}
