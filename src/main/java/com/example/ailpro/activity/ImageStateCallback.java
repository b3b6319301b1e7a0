/*
 * When the reply's resultNo is "1", switches the activity's hiImage and hiButtonLayout to the
 * hi_b_icon and transparent_b_bg drawables. resultInfo is then toasted on success and on failure.
 */
package com.example.ailpro.activity;

import cn.txplay.util.ResponseCallback;

import com.example.ailpro.R;
import com.example.ailpro.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

final class ImageStateCallback implements ResponseCallback {
    final Info_DetailsActivity info_DetailsActivity;

    ImageStateCallback(Info_DetailsActivity info_DetailsActivity) {
        this.info_DetailsActivity = info_DetailsActivity;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject json = new JSONObject(response);
            // A reply missing resultNo or resultInfo throws JSONException. That skips the drawable
            // change and the toast alike.
            if (json.getString("resultNo").equals("1")) {
                this.info_DetailsActivity.hiImage.setImageResource(R.drawable.hi_b_icon);
                this.info_DetailsActivity.hiButtonLayout.setBackgroundResource(R.drawable.transparent_b_bg);
            }
            ToastUtil.show(json.getString("resultInfo"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
