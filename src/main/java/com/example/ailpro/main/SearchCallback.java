/*
 * Puts the part of a result string before the first "-" into the province text, so "A-B" shows
 * "A"; a string with no "-" is shown whole.
 */
package com.example.ailpro.main;

import com.example.ailpro.d.TextResultCallback;

/**
 * 
 * 结果回调，更新界面
 */
final class SearchCallback implements TextResultCallback {
	final SearchFragmentActivity activity;

	SearchCallback(SearchFragmentActivity searchFragmentActivity) {
		this.activity = searchFragmentActivity;
	}

	public final void onResult(String result) {
		this.activity.provinceText.setText(
				result.split("-")[0]);
	}
}
