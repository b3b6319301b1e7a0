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
			SearchFragmentActivity paramSearchFragmentActivity) {
		this.activity = paramSearchFragmentActivity;
	}

	public final void onClick(View paramView) {
		this.activity.startActivity(new Intent(this.activity,
				ReMenActivity.class));
	}
}
