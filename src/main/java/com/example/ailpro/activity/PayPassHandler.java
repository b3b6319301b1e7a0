/*
 * Routes key input for the pay-password screen. Message 5 passes the text form of its obj to
 * PayPassActivity.handleKey, and other codes are dropped.
 */
package com.example.ailpro.activity;

import android.os.Handler;
import android.os.Message;

import cn.txplay.util.Logger;

/**
 * 支付密码处理
 */
final class PayPassHandler extends Handler {
	final PayPassActivity activity;
    
    PayPassHandler(PayPassActivity activity) {
    	this.activity = activity;
    }

    /** {@inheritDoc} */
    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 5:
                // obj must be non-null, since toString is called on it below.
                Logger.log(BaseActivity.logTag, "handle：----" + msg.obj);
                PayPassActivity.handleKey(activity, msg.obj.toString());
                break;
            default:
                break;
        }
    }
}
