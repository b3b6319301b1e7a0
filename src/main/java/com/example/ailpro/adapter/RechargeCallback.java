/*
 * Reacts to the recharge dialog from BorderAdapter.purchaseItem. When the result is "1", it stores
 * "paytype" as "1" and opens MyAccountActivity. Any other result does nothing, and a null result
 * ends in the catch block.
 */
package com.example.ailpro.adapter;

import android.content.Intent;

import com.example.ailpro.activity.MyAccountActivity;
import com.example.ailpro.d.TextResultCallback;
import com.example.ailpro.util.PrefsHelper;

final class RechargeCallback implements TextResultCallback {
	final BorderAdapter adapter;

	RechargeCallback(BorderAdapter adapter) {
		this.adapter = adapter;

	}

	@Override
	public final void onResult(String which) {
		try {
			if (which.equals("1")) {
				PrefsHelper.putStringPref(this.adapter.context, "paytype", "1");
				Intent intent = new Intent(this.adapter.context, MyAccountActivity.class);
				this.adapter.context.startActivity(intent);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
