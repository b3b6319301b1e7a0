/*
 * Handles the reply to a greeting sent from GreetAdapter. When resultNo is "1", it marks the user
 * at the stored position as greeted and refreshes the list. It toasts resultInfo on any reply that
 * parses.
 */
package com.example.ailpro.adapter;

import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.ToastUtil;

import cn.txplay.util.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

final class GreetCallback implements ResponseCallback {
    final GreetAdapter adapter;
    private final int position;

    GreetCallback(GreetAdapter greetAdapter, int position) {
        this.adapter = greetAdapter;
        this.position = position;
    }

    @Override
    public final void onResponse(String result) {
        try {
            JSONObject json = new JSONObject(result);
            if (json.getString("resultNo").equals("1")) {
                ((UserInfo) this.adapter.users.get(this.position)).setIsHi("1");
                this.adapter.notifyDataSetChanged();
            }
            ToastUtil.show(json.getString("resultInfo"));
        } catch (JSONException e) {
            // A reply that is not JSON, or lacks either key, only prints a stack trace.
            e.printStackTrace();
        }
    }
}
