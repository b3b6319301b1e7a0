/*
 * Stand-in for the UnionPay SDK's pay screen (billing, not served): it finishes at once with the
 * "pay_result" extra "cancel" (unpaid); only a test's own call to setPaid(true) makes it "success".
 */
package com.unionpay.uppay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PayActivity extends Activity {

	private static boolean paid;

	/** For tests only: whether the next answers report the payment as made. */
	public static void setPaid(boolean value) {
		paid = value;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setResult(RESULT_OK, new Intent().putExtra("pay_result", paid ? "success" : "cancel"));
		finish();
	}
}
