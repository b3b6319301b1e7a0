/*
 * Handles the reply to saving profile data. On resultNo "1" it loads the reply into the activity's
 * UserInfo, saves it, toasts resultInfo and closes the screen. Otherwise it only toasts
 * resultInfo, and the screen stays open for another try.
 */
package com.example.ailpro.activity;

import org.json.JSONException;
import org.json.JSONObject;

import cn.txplay.util.ResponseCallback;
import com.example.ailpro.util.ToastUtil;

/** 保存用户信息回调 */
final class SaveUserInfoCallback implements ResponseCallback {
    final MyLxActivity activity;
    
    SaveUserInfoCallback(MyLxActivity activity) {
    	this.activity = activity;
    }

    /** {@inheritDoc} */
    @Override
    public final void onResponse(String result) {
        try {
            JSONObject object = new JSONObject(result);
            if (object.getString("resultNo").equals("1")) {
                activity.userInfo.setUserInfo(result);
                activity.userInfo.saveUserInfo(activity);
                ToastUtil.show(object.getString("resultInfo"));
                activity.finish();
            } else {
                ToastUtil.show(object.getString("resultInfo"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
