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

	SsItemClickListener(SsFragmentActivity paramSsFragmentActivity) {
		this.activity = paramSsFragmentActivity;
	}

	public final void onItemClick(AdapterView<?> paramAdapterView,
			View paramView, int paramInt, long paramLong) {
		if (paramInt != this.activity.adapter.getCount()) {
			Intent localIntent = new Intent(this.activity, MsgActivity.class);
			localIntent.putExtra("toUid", this.activity.adapter
					.getUser(paramInt).getUid());
			localIntent.putExtra("to_name", this.activity.adapter
					.getUser(paramInt).getNickname());
			localIntent.putExtra("imgurl", this.activity.adapter
					.getUser(paramInt).getImgurl());
			this.activity.startActivity(localIntent);
		}
	}
}
