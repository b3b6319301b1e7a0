package com.example.ailpro.activity;

import cn.txplay.util.ResponseCallback;

/**
 * Forwards the raw server response to the activity's handler as message 1, so it is processed on
 * the handler's thread rather than the callback's.
 */
final class XgMessageCallback implements ResponseCallback {

	final Requset_More_XgActivity activity;

	XgMessageCallback(Requset_More_XgActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String result) {

		activity. handler.obtainMessage(1, result).sendToTarget();

	}
}
