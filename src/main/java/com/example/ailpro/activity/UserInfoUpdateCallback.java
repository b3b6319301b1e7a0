/*
 * On success writes the reply into the activity's currentUser and saves it. resultInfo is toasted
 * whatever the outcome.
 */
package com.example.ailpro.activity;

import cn.txplay.util.Logger;
import cn.txplay.util.ResponseCallback;

import com.example.ailpro.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

final class UserInfoUpdateCallback implements ResponseCallback {
    final InfoDetailsHandler infoDetailsHandler;

    UserInfoUpdateCallback(InfoDetailsHandler infoDetailsHandler) {
        this.infoDetailsHandler = infoDetailsHandler;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject json = new JSONObject(response);
            if (json.getString("resultNo").equals("1")) {
                // Unlike UserInfoRefreshCallback2, no handler message is sent after saving.
                this.infoDetailsHandler.activity.currentUser.setUserInfo(response);
                this.infoDetailsHandler.activity.currentUser.saveUserInfo(this.infoDetailsHandler.activity);
                // The log reads activity.userInfo, a separate field from the currentUser updated
                // above.
                Logger.log(BaseActivity.testTag, "更新后：----" + this.infoDetailsHandler.activity.userInfo.getItemNum());
            }
            ToastUtil.show(json.getString("resultInfo"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
