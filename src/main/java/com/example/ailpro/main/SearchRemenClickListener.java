/*
 * Click listener on the search screen that opens ReMenActivity, whichever view was clicked.
 */
package com.example.ailpro.main;

import android.content.Intent;
import android.view.View;

import com.example.ailpro.activity.ReMenActivity;

/**
 * 
 * 搜索结果热门点击事件
 */
final class SearchRemenClickListener implements View.OnClickListener {
	final SearchFragmentActivity activity;

	SearchRemenClickListener(
			SearchFragmentActivity searchFragmentActivity) {
		this.activity = searchFragmentActivity;
	}

	public final void onClick(View v) {
		this.activity.startActivity(new Intent(this.activity,
				ReMenActivity.class));
	}
}
