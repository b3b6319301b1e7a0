/*
 * On a successful reply to a request made by InfoDetailsHandler, writes the response into the
 * activity's currentUser, saves it and sends message 40 to the activity's handler. Failures and
 * parse errors only print a stack trace.
 */
package com.example.ailpro.activity;

import cn.txplay.util.Logger;
import cn.txplay.util.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

final class UserInfoRefreshCallback2 implements ResponseCallback {
    final InfoDetailsHandler infoDetailsHandler;

    UserInfoRefreshCallback2(InfoDetailsHandler infoDetailsHandler) {
        this.infoDetailsHandler = infoDetailsHandler;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject json = new JSONObject(response);
            if (json.getString("resultNo").equals("1")) {
                // getItemNum is logged before and after the update so the two counts can be
                // compared.
                Logger.log(BaseActivity.testTag, "更新前：----" + this.infoDetailsHandler.activity.currentUser.getItemNum());
                this.infoDetailsHandler.activity.currentUser.setUserInfo(response);
                this.infoDetailsHandler.activity.currentUser.saveUserInfo(this.infoDetailsHandler.activity);
                Logger.log(BaseActivity.testTag, "更新后：----" + this.infoDetailsHandler.activity.currentUser.getItemNum());
                // Sent only after saving, so whatever handles 40 works with the updated user.
                this.infoDetailsHandler.activity.handler.sendEmptyMessage(40);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
