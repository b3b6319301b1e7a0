/*
 * Forwards the raw search reply to SearchHandler as message 1; the parsing happens there, on the
 * handler's thread.
 */
package com.example.ailpro.main;

import cn.txplay.util.ResponseCallback;

/**
 * 
 * 显示搜索到的信息
 */
final class SearchResultCallback implements ResponseCallback {
	final SearchFragmentActivity activity;

	SearchResultCallback(SearchFragmentActivity searchFragmentActivity) {
		this.activity = searchFragmentActivity;
	}

	public final void onResponse(String result) {
		this.activity.handler.obtainMessage(1, result).sendToTarget();
	}
}
