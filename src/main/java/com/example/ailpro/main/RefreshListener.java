/*
 * Pull-to-refresh for notices: it resets page to 0, calls loadNotices(1), and schedules
 * StopRefreshTask to stop the spinner after 1000 ms.
 */
package com.example.ailpro.main;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;

final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
	final NoticeFragment fragment;

	RefreshListener(NoticeFragment noticeFragment) {
		this.fragment = noticeFragment;
	}

	@Override
	public final void onRefresh() {
		this.fragment.page = 0;
		this.fragment.loadNotices(1);
		new Handler().postDelayed(new StopRefreshTask(this), 1000L);
	}
}
