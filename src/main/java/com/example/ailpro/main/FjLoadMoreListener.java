/*
 * Advances the activity's shared page counter, then requests that page when the talk list asks for
 * more. A non-zero page tells the handler to append.
 */
package com.example.ailpro.main;

import com.example.ailpro.view.OnLoadMoreListener;

final class FjLoadMoreListener implements OnLoadMoreListener {
	FjLoadMoreListener(FjFragmentActivity activity) {
		this.activity = activity;
	}
	
	final FjFragmentActivity activity;
	
	@Override
	public final void onLoadMore() {
		activity.page++;
    	FjFragmentActivity.loadTalkPage(activity, activity.page);
	}
}
