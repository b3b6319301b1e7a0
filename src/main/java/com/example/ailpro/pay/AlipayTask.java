/*
 * PayManager.payWithAlipay runs this on its own thread. It passes orderInfo to a call on an object
 * built from the manager's context and posts the returned string to the manager's handler as
 * message 1. If anything throws, it posts an empty string as message 0.
 */
package com.example.ailpro.pay;

import android.app.Activity;

final class AlipayTask implements Runnable {
	private final String orderInfo;
    final PayManager manager;

	AlipayTask(PayManager manager, String orderInfo) {
        this.manager = manager;
		this.orderInfo = orderInfo;
	}

	@Override
	public void run() {
		// manager.context must be an Activity. Otherwise the cast throws, the error is caught
		// here, and message 0 is sent.
		try {
			// 构造支付宝支付对象
			com.alipay.sdk.app.b alipay = new com.alipay.sdk.app.b((Activity) manager.context);
			// 调用支付接口
			String result = alipay.a(orderInfo);

			// PayHandler parses message 1 as a payment result. Message 0 falls into PayHandler's
			// default branch and is ignored.
			manager.handler.obtainMessage(1, result).sendToTarget();
		} catch (Exception e) {
            manager.handler.obtainMessage(0, "").sendToTarget();
		}
	}
}
