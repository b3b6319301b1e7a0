/*
 * Hides GiftFragment's pull-to-refresh spinner, reaching it through the RefreshListener that
 * posted this runnable.
 */
package com.example.ailpro.fragment;

final class StopRefreshRunnable implements Runnable {
    final RefreshListener listener;

    StopRefreshRunnable(RefreshListener refreshListener) {
        listener = refreshListener;
    }

    @Override
    public void run() {
        listener.fragment.refreshView.setRefreshing(false);
    }
}
