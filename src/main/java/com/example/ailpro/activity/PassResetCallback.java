/*
 * Handles the reply to a password reset. On resultNo "1" it closes the activity and shows a fixed
 * notice; otherwise it shows the server's resultInfo.
 */
package com.example.ailpro.activity;

import org.json.JSONException;
import org.json.JSONObject;

import cn.txplay.util.ResponseCallback;
import com.example.ailpro.util.ToastUtil;

/** 密码重置回调 */
final class PassResetCallback implements ResponseCallback {
    final PassManagerActivity activity;

    PassResetCallback(PassManagerActivity activity) {
        this.activity = activity;
    }

    /** {@inheritDoc} */
    @Override
    public final void onResponse(String result) {
        try {
            JSONObject object = new JSONObject(result);
            if (object.getString("resultNo").equals("1")) {
                activity.finish();
                ToastUtil.show("重置成功,稍后会以短信方式发至你绑定手机");
            } else {
                ToastUtil.show(object.getString("resultInfo"));
            }
        } catch (JSONException e) {
            // A parse failure, including a missing key, still ends in a generic failure toast, so
            // the user sees a message.
            e.printStackTrace();
            ToastUtil.show("重置失败,请稍后重试");
        }
    }
}
