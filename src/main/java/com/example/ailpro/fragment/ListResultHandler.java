package com.example.ailpro.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.example.ailpro.adapter.UserAdapter;

/**
 * Shows a page of the users who put me on their white list: page 0 replaces the list, later
 * pages are appended. Type 1 keeps them locked for members without the right level.
 */
final class ListResultHandler extends Handler {

    final MyWhiteListFragment fragment;

    ListResultHandler(MyWhiteListFragment myWhiteListFragment) {
        fragment = myWhiteListFragment;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 0) {
            fragment.footerView.setVisibility(View.GONE);
            fragment.refreshLayout.setRefreshing(false);
            if (fragment.page == 0) {
                fragment.adapter = new UserAdapter(fragment.getActivity(), fragment.items, 1);
                fragment.listView.setAdapter(fragment.adapter);
            } else {
                fragment.adapter.setUsers(fragment.items);
            }
        }
    }
}
