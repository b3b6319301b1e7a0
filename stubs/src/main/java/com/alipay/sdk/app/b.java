/*
 * Stand-in for the Alipay SDK's pay task (com.alipay.sdk.app, billing, not served), under the name
 * the app uses: a(orderInfo) answers as Alipay does, "resultStatus={..};memo={..};result={..}".
 * It answers 6001 (cancelled, unpaid).
 */
package com.alipay.sdk.app;

import android.app.Activity;

public final class b {

	public b(Activity activity) {
	}

	public String a(String orderInfo) {
		return "resultStatus={6001};memo={cancelled};result={}";
	}
}
