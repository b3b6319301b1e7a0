/*
 * Hides the fragment's refresh spinner. RefreshListener2 posts this runnable 1000 ms after a
 * refresh starts.
 */
package com.example.ailpro.fragment;

final class StopRefreshRunnable2 implements Runnable {
	final RefreshListener2 refreshListener;

	StopRefreshRunnable2(RefreshListener2 refreshListener2) {
		refreshListener = refreshListener2;
	}

	@Override
	public final void run() {
		refreshListener.fragment.refreshLayout.setRefreshing(false);
	}
}
