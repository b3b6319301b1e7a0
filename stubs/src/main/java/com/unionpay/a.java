/*
 * Stand-in for the UnionPay SDK's entry point (com.unionpay, billing, not served), under the name
 * the app uses: a(activity, payActivity, tn, mode) opens the pay activity for a result (request
 * code 10), which answers through the "pay_result" extra.
 */
package com.unionpay;

import android.app.Activity;
import android.content.Intent;

public final class a {

	private a() {
	}

	public static void a(Activity activity, Class<?> payActivity, String tn, String mode) {
		activity.startActivityForResult(new Intent(activity, payActivity).putExtra("tn", tn).putExtra("mode", mode), 10);
	}
}
