/*
 * On pull-to-refresh, reloads messages from page 0 with a forced request and clears the spinner
 * one second later through StopRefreshRunnable2.
 */
package com.example.ailpro.main;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;

final class RefreshListener2 implements SwipeRefreshLayout.OnRefreshListener {
	final MessageFragment fragment;
	
	RefreshListener2(MessageFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void onRefresh() {
		fragment.page = 0;
		fragment.loadMessages(1);
		// The new Handler binds to the calling thread's looper, and the delayed runnable runs
		// there after 1000 ms.
		new Handler().postDelayed(new StopRefreshRunnable2(this), 1000);
	}
}
