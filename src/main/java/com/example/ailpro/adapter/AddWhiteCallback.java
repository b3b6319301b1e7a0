/*
 * Handles the reply to a ProfileListAdapter white-list add by parsing it as JSON and toasting its
 * resultInfo text.
 */
package com.example.ailpro.adapter;

import com.example.ailpro.util.ToastUtil;

import cn.txplay.util.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

final class AddWhiteCallback implements ResponseCallback {
    final ProfileListAdapter adapter;

    AddWhiteCallback(ProfileListAdapter profileListAdapter) {
        this.adapter = profileListAdapter;
    }

    @Override
    public final void onResponse(String result) {
        try {
            ToastUtil.show(new JSONObject(result).getString("resultInfo"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
