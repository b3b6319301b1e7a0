/*
 * Forwards a talk list response to the activity's handler as message 0, so the response is
 * processed on that handler's thread instead of the callback's.
 */
package com.example.ailpro.main;

import cn.txplay.util.ResponseCallback;

final class FjResultCallback implements ResponseCallback {
	FjResultCallback(FjFragmentActivity activity) {
		this.activity = activity;
	}
	
	final FjFragmentActivity activity;

	@Override
	public final void onResponse(String result) {
		activity.handler.obtainMessage(0, result).sendToTarget();
	}
}
