/*
 * Handles one payment-status reply from PayResultPoller and decides whether to keep polling. A "0"
 * reply saying the data is still syncing counts a retry and may start another PollingRunnable.
 * Other "0" replies pass payStr and transactionID to sendPayResult. A "1" reply saves the returned
 * account, refreshes through PayHelper and stops polling.
 */
package com.example.ailpro.activity;

import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.ToastUtil;
import com.example.ailpro.view.LoadingDialogHelper;

import cn.txplay.util.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

/** 支付结果回调 */
final class PayResultCallback implements ResponseCallback {
    /** 支付结果轮询 */
    final PayResultPoller poller;

    PayResultCallback(PayResultPoller poller) {
        this.poller = poller;
    }

    /** {@inheritDoc} */
    @Override
    public final void onResponse(String result) {
        try {
            JSONObject object = new JSONObject(result);
            if (object.getString("resultNo").equals("0")) {
                if (object.getString("resultInfo").indexOf("等待数据同步中") >= 0) {
                    // retryCount is shared on the PaymentManager and starts at 1. From a fresh
                    // manager, four syncing replies (counts 2 to 5) each start a thread, and the
                    // fifth reaches 6 and gives up.
                    poller.manager.retryCount++;
                    if (poller.manager.retryCount < 6) {
                        poller.manager.polling = true;
                        new Thread(new PollingRunnable(poller.manager)).start();
                    } else {
                        LoadingDialogHelper.dismissLoading();
                        ToastUtil.show("");
                    }
                } else {
                    LoadingDialogHelper.dismissLoading();
                    BaseActivity.sendPayResult(poller.manager.context, 
                	                             object.getString("payStr"),
                             object.getString("transactionID"));
                }
            } else if (object.getString("resultNo").equals("1")) {
                // Setting 100 pushes the count past the limit of 6, so a running PollingRunnable
                // loop exits at its next check.
                poller.manager.retryCount = 100;
                try {
                    LoadingDialogHelper.dismissLoading();
                    ToastUtil.show(object.getString("resultInfo"));
                    UserInfo userInfo = UserInfo.getInstance(poller.manager.context);
                    userInfo.setUserInfo(result);
                    userInfo.saveUserInfo(poller.manager.context);
                    PayHelper.refresh(poller.manager.context);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
