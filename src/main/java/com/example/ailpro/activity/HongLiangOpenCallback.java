/*
 * Opens HongLiangActivity with the extra type "5" once the server replies.
 */
package com.example.ailpro.activity;

import android.content.Intent;

import cn.txplay.util.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

final class HongLiangOpenCallback implements ResponseCallback {
    final Info_DetailsActivity info_DetailsActivity;

    HongLiangOpenCallback(Info_DetailsActivity info_DetailsActivity) {
        this.info_DetailsActivity = info_DetailsActivity;
    }

    @Override
    public void onResponse(String response) {
        try {
            // The JSONObject is built only to check that the reply parses and is never read. An
            // unparsable reply is caught below, and the activity is not opened.
            new JSONObject(response);
            Intent intent = new Intent(this.info_DetailsActivity, HongLiangActivity.class);
            intent.putExtra("type", "5");
            this.info_DetailsActivity.startActivity(intent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
