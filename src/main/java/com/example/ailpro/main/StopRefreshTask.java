/*
 * Delayed task that stops the notice list's refresh spinner; RefreshListener posts it one second
 * after a refresh.
 */
package com.example.ailpro.main;

final class StopRefreshTask implements Runnable {
	final RefreshListener listener;

	StopRefreshTask(RefreshListener listener2) {
		this.listener = listener2;
	}

	@Override
	public final void run() {
		this.listener.fragment.refreshLayout.setRefreshing(false);
	}
}
