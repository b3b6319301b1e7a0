/*
 * Handles the pay reply started by BorderAdapter.purchaseItem. Only resultNo "1" counts as
 * success: the whole reply is loaded into the shared UserInfo and saved, with item counts logged
 * before and after, and then the border for the remembered view is applied. Other codes do
 * nothing, and malformed JSON is only printed.
 */
package com.example.ailpro.adapter;

import android.view.View;

import com.example.ailpro.activity.BaseActivity;

import cn.txplay.util.Logger;
import cn.txplay.util.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

final class PurchaseCallback implements ResponseCallback {
	private final View view;
	final BorderAdapter adapter;

	PurchaseCallback(BorderAdapter adapter, View view) {
		this.adapter = adapter;
		this.view = view;
	}

	@Override
	public final void onResponse(String result) {
		try {
			JSONObject json = new JSONObject(result);
			String resultNo = json.getString("resultNo");
			if (resultNo.equals("1")) {
				Logger.debug(BaseActivity.testTag,
						"更新前：----" + this.adapter.userInfo.getItemNum());
				this.adapter.userInfo.setUserInfo(result);
				this.adapter.userInfo.saveUserInfo(this.adapter.context);
				Logger.debug(BaseActivity.testTag,
						"更新后：----" + this.adapter.userInfo.getItemNum());
				this.adapter.applyBorder(this.view);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
