package com.example.ailpro.main;

import android.view.View;
import android.widget.AdapterView;

final class HeartItemClickListener implements AdapterView.OnItemClickListener {
	final NoticeFragment fragment;

	HeartItemClickListener(NoticeFragment paramNoticeFragment) {
		this.fragment = paramNoticeFragment;
	}

	@Override
	public final void onItemClick(AdapterView<?> paramAdapterView,
			View paramView, int paramInt, long paramLong) {
		if (paramInt != this.fragment.adapter.getCount()) {
			int i = Integer
					.parseInt(this.fragment.adapter
							.getUser(paramInt)
							.getCharm());
			this.fragment.startTargetActivity(i);
		}
	}
}
