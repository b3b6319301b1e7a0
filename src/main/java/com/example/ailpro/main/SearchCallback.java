package com.example.ailpro.main;

import com.example.ailpro.d.TextResultCallback;

/**
 * 
 * 结果回调，更新界面
 */
final class SearchCallback implements TextResultCallback {
	final SearchFragmentActivity activity;

	SearchCallback(SearchFragmentActivity paramSearchFragmentActivity) {
		this.activity = paramSearchFragmentActivity;
	}

	public final void onResult(String paramString) {
		this.activity.provinceText.setText(
				paramString.split("-")[0]);
	}
}
