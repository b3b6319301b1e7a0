/*
 * Handles the reply to a phone-credit request. On resultNo "1" it opens an AlertDialog saying the
 * top-up will follow, with PhoneFreeConfirmCallback closing the screen on confirm; otherwise it
 * toasts resultInfo and the screen stays open.
 */
package com.example.ailpro.activity;

import org.json.JSONException;
import org.json.JSONObject;

import cn.txplay.util.ResponseCallback;
import com.example.ailpro.util.ToastUtil;
import com.example.ailpro.view.AlertDialog;

/** 话费免单回调处理 */
final class PhoneFreeCallback implements ResponseCallback {
    final PhoneFreeActivity activity;

    PhoneFreeCallback(PhoneFreeActivity activity) {
        this.activity = activity;
    }

    /** {@inheritDoc} */
    @Override
    public final void onResponse(String result) {
        try {
            JSONObject object = new JSONObject(result);
            if (object.getString("resultNo").equals("1")) {
                new AlertDialog(activity, new PhoneFreeConfirmCallback(this), "", "我们将在两个工作日之内向您的手机充值，并发送短信提示您，请注意查收！", "", 0);
            } else {
                ToastUtil.show(object.getString("resultInfo"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
