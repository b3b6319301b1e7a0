/*
 * Posts the raw ranking response to the JzLi activity's handler as message 1, with the string as
 * obj, so parsing happens on the handler's thread.
 */
package com.example.ailpro.activity;

import cn.txplay.util.ResponseCallback;

final class TopListCallback implements ResponseCallback {
	final JzLiActivity activity;

	TopListCallback(JzLiActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResponse(String result) {
		this.activity.handler.obtainMessage(1, result).sendToTarget();
	}
}
