/*
 * Runnable that asks the server once for the status of one transaction. It signs the session plus
 * the transactionID and sends the request. The reply goes to a PayResultCallback that holds this
 * poller and, through it, the shared PaymentManager.
 */
package com.example.ailpro.activity;

import com.example.ailpro.model.UserInfo;

import cn.txplay.util.HttpTask;
import cn.txplay.util.SignUtil;

/** 支付结果轮询 */
final class PayResultPoller implements Runnable {
    final PaymentManager manager;
    /** 交易id */
    private final String transactionId;

    PayResultPoller(PaymentManager manager, String transactionId) {
        this.manager = manager;
        this.transactionId = transactionId;
    }

    /** {@inheritDoc} */
    @Override
    public final void run() {
        String params = String.valueOf(UserInfo.getInstance(manager.context).getSession()) + "&transactionID=" + transactionId;
        params = SignUtil.sign(params);
        new HttpTask(new PayResultCallback(this), manager.context)
                .request("https://app.server.example/index.php?c=Payment&a=getResult" + params);
    }
}
