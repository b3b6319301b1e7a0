/*
 * Stand-in for the Payeco pay plugin (billing, not served): doPay answers the callback on the main
 * thread with no result and errCode "cancel" (unpaid); only a test's own call to setPaid(true)
 * makes it answer {"respCode":"0000"}.
 */
package com.payeco.android.plugin;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

public final class PayecoPluginPayIn {

	private static boolean paid;

	private PayecoPluginPayIn() {
	}

	/** For tests only: whether the next answers report the payment as made. */
	public static void setPaid(boolean value) {
		paid = value;
	}

	public static void doPay(Activity activity, Map<String, String> request, final PayecoPluginPayCallBack callback) {
		final boolean done = paid;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (done) {
					callback.callBack("{\"respCode\":\"0000\"}", "0000", "");
				} else {
					callback.callBack(null, "cancel", "payment cancelled");
				}
			}
		});
	}
}
