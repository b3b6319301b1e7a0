/*
 * Handles the delete response: it toasts the server's resultInfo text, closes the loading dialog
 * and posts message 1 with the talk position as a String to the adapter's handler.
 */
package com.example.ailpro.adapter;

import org.json.JSONException;
import org.json.JSONObject;

import cn.txplay.util.ResponseCallback;

import com.example.ailpro.util.ToastUtil;
import com.example.ailpro.view.LoadingDialogHelper;

final class DeleteTalkCallback implements ResponseCallback {
    final TalkAdapter adapter;
    private final int position;

    DeleteTalkCallback(TalkAdapter adapter, int i) {
        this.adapter = adapter;
        this.position = i;
    }

    @Override
    public final void onResponse(String str) {
        try {
            ToastUtil.show(new JSONObject(str).getString("resultInfo"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sits outside the try, so it runs and message 1 is still posted even when parsing fails
        // and no toast appears.
        LoadingDialogHelper.dismissLoading();
        this.adapter.handler.obtainMessage(1, new StringBuilder(
                String.valueOf(this.position)).toString()).sendToTarget();
    }
}
