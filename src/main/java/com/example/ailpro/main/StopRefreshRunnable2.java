/*
 * Clears the message list's refresh spinner when run, reaching the fragment through the listener
 * that scheduled it.
 */
package com.example.ailpro.main;

final class StopRefreshRunnable2 implements Runnable {
	final RefreshListener2 refreshListener;
	
	StopRefreshRunnable2(RefreshListener2 refreshListener) {
		this.refreshListener = refreshListener;
	}
	
	@Override
	public final void run() {
		refreshListener.fragment.refreshLayout.setRefreshing(false);
	}
}
