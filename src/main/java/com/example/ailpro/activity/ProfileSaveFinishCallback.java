/*
 * Handles the reply to the final profile save. On success it loads the reply as the user profile,
 * persists it through currentUser and finishes Info_WczlActivity. resultInfo is toasted either
 * way.
 */
package com.example.ailpro.activity;

import cn.txplay.util.ResponseCallback;

import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

final class ProfileSaveFinishCallback implements ResponseCallback {
    final Info_WczlActivity info_WczlActivity;

    ProfileSaveFinishCallback(Info_WczlActivity info_WczlActivity) {
        this.info_WczlActivity = info_WczlActivity;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject json = new JSONObject(response);
            if (json.getString("resultNo").equals("1")) {
                // Unlike ProfileUpdateCallback, nothing is reloaded into the screen. A failed save
                // leaves the activity open.
                UserInfo.getInstance(response);
                this.info_WczlActivity.currentUser.saveUserInfo(this.info_WczlActivity);
                this.info_WczlActivity.finish();
            }
            ToastUtil.show(json.getString("resultInfo"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
