package com.example.ailpro.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.AppUtils;

/**
 * Opens the payment of an item: the confirmation with the stored bank account when the user has
 * one, otherwise the choice of how to pay. The kind of purchase is in the "paytype" preference,
 * which the callers set first.
 */
public final class PayHelper {

	public static void startPay(Context context, String itemId, String num) {
		Intent intent;
		if (AppUtils.isEmpty(UserInfo.getInstance(context).getPay_account_no())) {
			intent = new Intent(context, ChoosePayStyleActivity.class);
		} else {
			intent = new Intent(context, PayConfigActivity.class);
		}
		intent.putExtra("itemid", itemId);
		intent.putExtra("num", num);
		context.startActivity(intent);
	}

	/** After a paid order has updated the saved user, closes the payment screen. */
	public static void refresh(Context context) {
		if (context instanceof Activity) {
			((Activity) context).finish();
		}
	}
}
