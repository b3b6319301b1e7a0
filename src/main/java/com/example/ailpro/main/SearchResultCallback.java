package com.example.ailpro.main;

import cn.txplay.util.ResponseCallback;

/**
 * 
 * 显示搜索到的信息
 */
final class SearchResultCallback implements ResponseCallback {
	final SearchFragmentActivity activity;

	SearchResultCallback(SearchFragmentActivity paramSearchFragmentActivity) {
		this.activity = paramSearchFragmentActivity;
	}

	public final void onResponse(String paramString) {
		this.activity.handler.obtainMessage(1, paramString).sendToTarget();
	}
}
