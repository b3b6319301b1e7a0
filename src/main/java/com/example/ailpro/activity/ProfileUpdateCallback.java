/*
 * Handles a basic-info update reply for Info_WczlActivity. On success the reply becomes the stored
 * profile, is saved, reloaded and re-applied through initBasicFields, and the love tab opens
 * unless saving is set. When saving is false, the result is toasted and onSaveFinished runs,
 * success or not.
 */
package com.example.ailpro.activity;

import cn.txplay.util.ResponseCallback;

import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

final class ProfileUpdateCallback implements ResponseCallback {
    final Info_WczlActivity info_WczlActivity;

    ProfileUpdateCallback(Info_WczlActivity info_WczlActivity) {
        this.info_WczlActivity = info_WczlActivity;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject json = new JSONObject(response);
            if (json.getString("resultNo").equals("1")) {
                UserInfo.getInstance(response);
                this.info_WczlActivity.currentUser.saveUserInfo(this.info_WczlActivity);
                UserInfo.getInstance(this.info_WczlActivity);
                // initBasicFields runs after the reload, so the fields are filled from the updated
                // profile.
                this.info_WczlActivity.initBasicFields();
                if (!this.info_WczlActivity.saving) {
                    this.info_WczlActivity.showLoveTab();
                }
            }
            // While saving is true nothing is shown, so a failed update in that state gives no
            // feedback from this callback.
            if (!this.info_WczlActivity.saving) {
                ToastUtil.show(json.getString("resultInfo"));
                this.info_WczlActivity.onSaveFinished();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
