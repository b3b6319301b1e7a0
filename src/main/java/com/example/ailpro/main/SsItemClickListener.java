/*
 * Opens MsgActivity for the tapped greeting user, passing uid, nickname and imgurl as the toUid,
 * to_name and imgurl extras.
 */
package com.example.ailpro.main;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.example.ailpro.activity.MsgActivity;

/**
 * 信息列表点击事件，跳转至私聊页单挑消息界面
 * 
 */
final class SsItemClickListener implements AdapterView.OnItemClickListener {
	final SsFragmentActivity activity;

	SsItemClickListener(SsFragmentActivity ssFragmentActivity) {
		this.activity = ssFragmentActivity;
	}

	public final void onItemClick(AdapterView<?> parent,
			View v, int paramInt, long paramLong) {
		// A position equal to the adapter count lies outside the items and is ignored.
		if (paramInt != this.activity.adapter.getCount()) {
			Intent intent = new Intent(this.activity, MsgActivity.class);
			intent.putExtra("toUid", this.activity.adapter
					.getUser(paramInt).getUid());
			intent.putExtra("to_name", this.activity.adapter
					.getUser(paramInt).getNickname());
			intent.putExtra("imgurl", this.activity.adapter
					.getUser(paramInt).getImgurl());
			this.activity.startActivity(intent);
		}
	}
}
