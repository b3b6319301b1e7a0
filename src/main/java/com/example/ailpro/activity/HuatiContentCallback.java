/*
 * Forwards the raw server reply to the content screen's handler as message 0. HuatiContentHandler
 * then parses and renders it on the handler's thread.
 */
package com.example.ailpro.activity;

import cn.txplay.util.ResponseCallback;

final class HuatiContentCallback implements ResponseCallback {

	final HuatiContentActivity activity;
	
	HuatiContentCallback(HuatiContentActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onResponse(String result) {
		activity.handler.obtainMessage(0, result).sendToTarget();

	}
}
