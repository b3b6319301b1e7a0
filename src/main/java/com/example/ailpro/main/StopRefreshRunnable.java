/*
 * Posted with a delay by FjRefreshListener, it clears the activity's refresh spinner through that
 * listener's activity reference.
 */
package com.example.ailpro.main;

final class StopRefreshRunnable implements Runnable {
	StopRefreshRunnable(FjRefreshListener listener) {
		this.listener = listener;
	}
	
	final FjRefreshListener listener;

	@Override
	public final void run() {
		listener.activity.refreshView.setRefreshing(false);
	}
}
