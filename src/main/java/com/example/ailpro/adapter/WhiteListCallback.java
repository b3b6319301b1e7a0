/*
 * Handles the reply to a UserListAdapter3 white-list add. On resultNo "1", it sets the captured
 * user's whited flag and refreshes so that the sign icon changes, then toasts resultInfo.
 */
package com.example.ailpro.adapter;

import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.ToastUtil;

import cn.txplay.util.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

final class WhiteListCallback implements ResponseCallback {
    final UserListAdapter3 adapter;
    private final UserInfo user;

    WhiteListCallback(UserListAdapter3 userListAdapter3, UserInfo user) {
        this.adapter = userListAdapter3;
        this.user = user;
    }

    @Override
    public final void onResponse(String result) {
        try {
            JSONObject json = new JSONObject(result);
            if (json.getString("resultNo").equals("1")) {
                this.user.setWhited("1");
                this.adapter.notifyDataSetChanged();
            }
            ToastUtil.show(json.getString("resultInfo"));
        } catch (JSONException e) {
            // Replies that are not JSON, or lack a key, only print a stack trace.
            e.printStackTrace();
        }
    }
}
