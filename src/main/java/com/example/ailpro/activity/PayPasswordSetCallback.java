/*
 * Handles the reply to setting a pay password. On resultNo "1" it marks the cached account as
 * having one ("1"), saves it, and returns the password as the "pass" extra with RESULT_OK. On any
 * other result it opens LevelRelActivity instead. Both paths finish the activity, and resultInfo
 * is toasted after either one.
 */
package com.example.ailpro.activity;

import android.app.Activity;
import android.content.Intent;

import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.ToastUtil;

import cn.txplay.util.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

/** 设置支付密码回调 */
final class PayPasswordSetCallback implements ResponseCallback {
    final PassManagerActivity activity;

    /** 支付密码 */
    private final String password;

    PayPasswordSetCallback(PassManagerActivity activity, String password) {
        this.activity = activity;
        this.password = password;
    }

    /** {@inheritDoc} */
    @Override
    public final void onResponse(String result) {
        try {
            JSONObject object = new JSONObject(result);
            if (object.getString("resultNo").equals("1")) {
                UserInfo userInfo = UserInfo.getInstance(activity);
                userInfo.setPay_password("1");
                userInfo.saveUserInfo(activity);
                Intent intent = new Intent();
                intent.putExtra("pass", password);
                // setResult has to come before finish for the caller to receive the result.
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            } else {
            	activity.startActivity(new Intent(activity, LevelRelActivity.class));
            	activity.finish();
            }
            ToastUtil.show(object.getString("resultInfo"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
