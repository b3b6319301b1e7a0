/*
 * Pull-to-refresh resets to page 0 and reloads, which makes the handler rebuild the adapter. A
 * StopRefreshRunnable posted one second later clears the spinner whether or not a response has
 * arrived.
 */
package com.example.ailpro.main;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;

final class FjRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
	FjRefreshListener(FjFragmentActivity activity) {
		this.activity = activity;
	}
	
	final FjFragmentActivity activity;
	
	@Override
	public final void onRefresh() {
		activity.page = 0;
    	FjFragmentActivity.loadTalkPage(activity, activity.page);
        new Handler().postDelayed(new StopRefreshRunnable(this), 1000L);
	}
}
