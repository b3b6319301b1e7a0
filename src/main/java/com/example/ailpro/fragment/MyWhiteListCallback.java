/*
 * Parses the response into the fragment's user list, then sends message 0 to its handler. The list
 * is assigned before the message is sent, so the handler sees the new list.
 */
package com.example.ailpro.fragment;

import cn.txplay.util.ResponseCallback;

import com.example.ailpro.parser.ResponseParser;

final class MyWhiteListCallback implements ResponseCallback {

    final MyWhiteListFragment fragment;

    MyWhiteListCallback(MyWhiteListFragment myWhiteListFragment) {
        fragment = myWhiteListFragment;
    }

    @Override
    public void onResponse(String response) {
        fragment.items = ResponseParser.parseUserList(response);
        fragment.handler.sendEmptyMessage(0);
    }
}
