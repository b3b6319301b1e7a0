/*
 * Handles a user-info response. If the JSON field "resultNo" equals "1", it stores the raw
 * response in the fragment's userInfo, saves it with the activity context and sends message 40 to
 * the fragment's handler. The field named fragment holds a GiftHandler, and its own fragment field
 * leads to the fragment. A parse failure or a missing resultNo is only printed.
 */
package com.example.ailpro.fragment;

import cn.txplay.util.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

final class SaveUserInfoCallback implements ResponseCallback {

    final GiftHandler fragment;

    SaveUserInfoCallback(GiftHandler giftHandler) {
        fragment = giftHandler;
    }

    @Override
    public void onResponse(String response) {

        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getString("resultNo")
                    .equals("1")) {
                fragment.fragment.userInfo.setUserInfo(response);
                fragment.fragment.userInfo
                        .saveUserInfo(
                                fragment.fragment.getActivity());
                fragment.fragment.handler
                        .sendEmptyMessage(40);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
