/*
 * Handles pull-to-refresh for GiftFragment: it resets page to 0, reloads gifts, and one second
 * later posts StopRefreshRunnable to hide the spinner.
 */
package com.example.ailpro.fragment;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;

/**
 * 下拉刷新监听器.
 *
 */
final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final GiftFragment fragment;

    RefreshListener(GiftFragment giftFragment) {
        fragment = giftFragment;
    }

    @Override
    public void onRefresh() {

        fragment.page = 0;
        fragment.loadGifts();

        // The spinner is hidden after 1000 ms whether or not the load has finished.
        new Handler().postDelayed(new StopRefreshRunnable(this), 1000);
    }
}
