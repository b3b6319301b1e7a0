/*
 * Parses a user-list response into a CardFragment. In mode 1 it only fills pendingList as a
 * preload. Any other mode replaces userList and sends message 1 to the fragment's handler.
 */
package com.example.ailpro.xdimg;

import com.example.ailpro.parser.ResponseParser;

import cn.txplay.util.ResponseCallback;

final class DataLoadCallback implements ResponseCallback {
    private final int pageMode;
    final CardFragment fragment;

    DataLoadCallback(CardFragment fragment, int i) {
        this.fragment = fragment;
        this.pageMode = i;
    }

    @Override
    public final void onResponse(String response) {
        // If parsing throws, no list is assigned and no message is sent.
        try {
            if (pageMode == 1) {
                fragment.pendingList = ResponseParser.parseUserList(response);
            } else {
                fragment.userList = ResponseParser.parseUserList(response);
                fragment.handler.sendEmptyMessage(1);
            }
        } catch (Exception e) {

        }
    }

}
