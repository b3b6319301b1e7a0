/*
 * Handles a profile-detail update reply for Info_WczlActivity. On success the reply is loaded as
 * the user profile, saved through currentUser and reloaded from the activity, and the selected
 * specials and hobbies are cleared. The detail tab then opens unless a save is running. When
 * saving is false, resultInfo is toasted and onSaveFinished runs, whether or not the update
 * succeeded.
 */
package com.example.ailpro.activity;

import cn.txplay.util.ResponseCallback;

import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

final class ProfileClearCallback implements ResponseCallback {
    final Info_WczlActivity info_WczlActivity;

    ProfileClearCallback(Info_WczlActivity info_WczlActivity) {
        this.info_WczlActivity = info_WczlActivity;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject json = new JSONObject(response);
            if (json.getString("resultNo").equals("1")) {
                // Order is load from the reply, persist, then reload from the activity.
                UserInfo.getInstance(response);
                this.info_WczlActivity.currentUser.saveUserInfo(this.info_WczlActivity);
                UserInfo.getInstance(this.info_WczlActivity);
                // The selections are emptied only after a successful update. A failure keeps them
                // for another try.
                this.info_WczlActivity.selectedSpecials.clear();
                this.info_WczlActivity.selectedHobbies.clear();
                // While saving is true, the tab switch, toast and onSaveFinished are all skipped.
                if (!this.info_WczlActivity.saving) {
                    this.info_WczlActivity.showDetailTab();
                }
            }
            if (!this.info_WczlActivity.saving) {
                ToastUtil.show(json.getString("resultInfo"));
                this.info_WczlActivity.onSaveFinished();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
