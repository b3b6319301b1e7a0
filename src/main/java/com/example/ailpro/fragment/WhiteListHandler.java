/*
 * Applies a white-list response on message 0. It hides the loader footer and spinner, then either
 * shows the list or, for an empty first page, shows the empty image with a retry listener. On page
 * 0 it builds a new UserAdapter over items and attaches it. On later pages it passes the new items
 * to the existing adapter through setUsers. Other message codes are ignored.
 */
package com.example.ailpro.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.example.ailpro.adapter.UserAdapter;

final class WhiteListHandler extends Handler {

    final WhiteListFragment fragment;

    WhiteListHandler(WhiteListFragment whiteListFragment) {
        fragment = whiteListFragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                fragment.footerView.setVisibility(View.GONE);
                fragment.refreshLayout
                        .setRefreshing(false);
                if (fragment.items.size() != 0) {

                    fragment.emptyImage
                            .setVisibility(View.GONE);
                    fragment.listView
                            .setVisibility(View.VISIBLE);

                    // Page 0 covers both the first load and every pull-to-refresh, so each of
                    // these replaces the adapter.
                    if (fragment.page == 0) {
                        fragment.adapter = new UserAdapter(
                                fragment.getActivity(), fragment.items, 0);
                        fragment.listView
                                .setAdapter(fragment.adapter);
                    } else {
                        // Reuses the adapter created for page 0 with the latest page's items.
                        fragment.adapter.setUsers(fragment.items);
                    }

                } else {
                    // An empty later page leaves the list as it was; only the footer and spinner
                    // are hidden.
                    if (fragment.page == 0) {
                        fragment.listView
                                .setVisibility(View.GONE);
                        fragment.emptyImage
                                .setVisibility(View.VISIBLE);
                        // The handler is passed so the listener can reach the fragment and its
                        // activity.
                        fragment.emptyImage
                                .setOnClickListener(new RetryClickListener(this));
                    }

                }
                break;

            default:
                break;
        }
    }
}
