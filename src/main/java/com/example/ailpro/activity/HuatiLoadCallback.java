/*
 * Hands the raw reply to HuatiActivity's handler as message 1, the code HuatiHandler parses into
 * topics.
 */
package com.example.ailpro.activity;

import cn.txplay.util.ResponseCallback;

final class HuatiLoadCallback implements ResponseCallback {

	final HuatiActivity activity;
	
	HuatiLoadCallback(HuatiActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onResponse(String result) {
		activity.handler.obtainMessage(1, result).sendToTarget();

	}

}
