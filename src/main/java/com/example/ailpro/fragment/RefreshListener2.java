/*
 * On pull-to-refresh, resets the fragment to page 0 and reloads it. It then schedules
 * StopRefreshRunnable2 for 1000 ms later, so the spinner stops even without a response.
 */
package com.example.ailpro.fragment;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;

final class RefreshListener2 implements SwipeRefreshLayout.OnRefreshListener {
	final GiftListFragment fragment;

	RefreshListener2(GiftListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onRefresh() {
		this.fragment.page = 0;
		fragment.loadGifts();
		new Handler().postDelayed(new StopRefreshRunnable2(this), 1000L);
	}
}
