/*
 * Stand-in for the Payeco pay plugin (billing, not served): doPay answers the callback on the main
 * thread with no result and errCode "cancel" (unpaid).
 */
package com.payeco.android.plugin;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

public final class PayecoPluginPayIn {

	private PayecoPluginPayIn() {
	}

	public static void doPay(Activity activity, Map<String, String> request, final PayecoPluginPayCallBack callback) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				callback.callBack(null, "cancel", "payment cancelled");
			}
		});
	}
}
