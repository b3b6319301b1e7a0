/*
 * Parses a response into the gift list, assigns it to GiftFragment.gifts, then sends message 0 to
 * the fragment's handler.
 */
package com.example.ailpro.fragment;

import cn.txplay.util.ResponseCallback;

import com.example.ailpro.parser.ResponseParser;

final class UserInfoLoadCallback implements ResponseCallback {

    final GiftFragment fragment;

    UserInfoLoadCallback(GiftFragment giftFragment) {
        fragment = giftFragment;
    }

    @Override
    public void onResponse(String response) {
        fragment.gifts = ResponseParser.parseGiftList(response);
        // The list is assigned before the message is sent, so the code handling message 0 sees the
        // new list.
        fragment.handler.sendEmptyMessage(0);
    }
}
