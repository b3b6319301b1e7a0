/*
 * Handles the reply to an activation request by showing its resultInfo text as a toast, whatever
 * the result code. A reply that is not JSON, or that lacks that key, is only logged.
 */
package com.example.ailpro.activity;

import org.json.JSONException;
import org.json.JSONObject;

import cn.txplay.util.ResponseCallback;
import com.example.ailpro.util.ToastUtil;

/** 激活加盟回调 */
final class ActiveEnterCallback implements ResponseCallback {
    final ActiveEnterActivity activity;

    ActiveEnterCallback(ActiveEnterActivity activity) {
        this.activity = activity;
    }

    /** {@inheritDoc} */
    @Override
    public final void onResponse(String result) {
        try {
            JSONObject object = new JSONObject(result);
            ToastUtil.show(object.getString("resultInfo"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
