/*
 * Parses a white-list response into users, replaces WhiteListFragment.items and records the list
 * size in pageSize. It then sends message 0 to WhiteListHandler.
 */
package com.example.ailpro.fragment;

import cn.txplay.util.ResponseCallback;

import com.example.ailpro.parser.ResponseParser;

final class UserListCallback implements ResponseCallback {

    final WhiteListFragment fragment;

    UserListCallback(WhiteListFragment whiteListFragment) {
        fragment = whiteListFragment;
    }

    @Override
    public void onResponse(String response) {
        fragment.items = ResponseParser.parseUserList(response);
        // pageSize counts this response only: a page of 7 users sets it to 7.
        fragment.pageSize = fragment.items.size();
        fragment.handler.sendEmptyMessage(0);
    }
}
