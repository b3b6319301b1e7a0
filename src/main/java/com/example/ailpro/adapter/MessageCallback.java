/*
 * Handles the server reply to applyBorder's set-border request by showing its resultInfo text as a
 * toast; a reply that is not JSON or lacks that field only prints a stack trace.
 */
package com.example.ailpro.adapter;

import com.example.ailpro.util.ToastUtil;

import cn.txplay.util.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

final class MessageCallback implements ResponseCallback {
	final BorderAdapter adapter;

	MessageCallback(BorderAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onResponse(String result) {
		try {
			JSONObject json = new JSONObject(result);
			ToastUtil.show(json.getString("resultInfo"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
