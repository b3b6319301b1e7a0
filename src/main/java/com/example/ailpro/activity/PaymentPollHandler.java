/*
 * Turns message 1 from PollingRunnable into one status request on a new thread. It shows a
 * cancelable loading dialog and runs a PayResultPoller for the transaction id stored on the shared
 * PaymentManager; other codes are ignored.
 */
package com.example.ailpro.activity;

import android.os.Handler;
import android.os.Message;

import com.example.ailpro.view.LoadingDialogHelper;

/** 轮询处理 */
final class PaymentPollHandler extends Handler {
	final PaymentManager manager;
	
	PaymentPollHandler(PaymentManager manager) {
		this.manager = manager;
	}
    /** {@inheritDoc} */
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                LoadingDialogHelper.showLoadingWithCancel(manager.context, "", true);
                Thread thread = new Thread(new PayResultPoller(manager, manager.transactionId));
                thread.start();
                break;
            default:
                break;
        }
    }
}
