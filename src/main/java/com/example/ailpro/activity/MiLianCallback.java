/*
 * Posts the raw HTTP response to the MiLian activity's handler as message 0, so parsing and list
 * updates run on the handler's thread.
 */
package com.example.ailpro.activity;

import cn.txplay.util.ResponseCallback;

final class MiLianCallback implements ResponseCallback {
	final MiLianActivity activity;

	MiLianCallback(MiLianActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResponse(String result) {
		this.activity.handler.obtainMessage(
				0, result)
				.sendToTarget();
	}
}
