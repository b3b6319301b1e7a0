/*
 * Stand-in for the Alipay SDK's pay task (com.alipay.sdk.app, billing, not served), under the name
 * the app uses: a(orderInfo) answers as Alipay does, "resultStatus={..};memo={..};result={..}".
 * It answers 6001 (cancelled, unpaid); only a test's own call to setPaid(true) makes it answer 9000.
 */
package com.alipay.sdk.app;

import android.app.Activity;

public final class b {

	private static boolean paid;

	public b(Activity activity) {
	}

	/** For tests only: whether the next answers report the payment as made. */
	public static void setPaid(boolean value) {
		paid = value;
	}

	public String a(String orderInfo) {
		return paid ? "resultStatus={9000};memo={};result={}"
				: "resultStatus={6001};memo={cancelled};result={}";
	}
}
