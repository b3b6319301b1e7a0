/*
 * Parses the reply here and sends the resulting list as msg.obj of message 1, so SsHandler changes
 * the views on its own thread.
 */
package com.example.ailpro.main;

import com.example.ailpro.parser.ResponseParser;

import cn.txplay.util.ResponseCallback;

import java.util.List;

final class SsResponseCallback implements ResponseCallback {
	final SsFragmentActivity activity;

	SsResponseCallback(SsFragmentActivity ssFragmentActivity) {
		this.activity = ssFragmentActivity;
	}

	public final void onResponse(String result) {
		List list = ResponseParser.parseUserList(result);
		this.activity.handler.obtainMessage(1, list).sendToTarget();
	}
}
