package com.example.ailpro.main;

import com.example.ailpro.parser.ResponseParser;

import cn.txplay.util.ResponseCallback;

import java.util.List;

final class SsResponseCallback implements ResponseCallback {
	final SsFragmentActivity activity;

	SsResponseCallback(SsFragmentActivity paramSsFragmentActivity) {
		this.activity = paramSsFragmentActivity;
	}

	public final void onResponse(String paramString) {
		List localList = ResponseParser.parseUserList(paramString);
		this.activity.handler.obtainMessage(1, localList).sendToTarget();
	}
}
