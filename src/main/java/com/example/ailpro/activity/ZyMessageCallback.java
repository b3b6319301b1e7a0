package com.example.ailpro.activity;

import cn.txplay.util.ResponseCallback;

/**
 * Forwards the raw server response to the activity's handler as message 0, moving its handling
 * onto the handler's thread.
 */
final class ZyMessageCallback implements ResponseCallback {

	final Requset_More_ZyActivity activity;

	ZyMessageCallback(Requset_More_ZyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String result) {
		activity. handler.obtainMessage(0, result).sendToTarget();
	}

}
