/*
 * On a successful reply, sets whiteIcon to the b_white_on drawable and marks userInfo white "1".
 * resultInfo is toasted either way.
 */
package com.example.ailpro.activity;

import cn.txplay.util.ResponseCallback;

import com.example.ailpro.R;
import com.example.ailpro.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

final class WhiteListCallback implements ResponseCallback {
    final Info_DetailsActivity info_DetailsActivity;

    WhiteListCallback(Info_DetailsActivity info_DetailsActivity) {
        this.info_DetailsActivity = info_DetailsActivity;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject json = new JSONObject(response);
            // Unlike type 1 in BlacklistWhitelistCallback, this only ever sets the flag and leaves
            // actionUrl untouched.
            if (json.getString("resultNo").equals("1")) {
                this.info_DetailsActivity.whiteIcon.setBackgroundResource(R.drawable.b_white_on);
                this.info_DetailsActivity.userInfo.setWhite("1");
            }
            ToastUtil.show(json.getString("resultInfo"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
