/*
 * Handles the reply to a message sent by ChatSendClickListener. When resultNo is "0", it first
 * opens WriteMsgActivity if resultInfo contains the 未开通该服务 marker, then toasts resultInfo. Any
 * other resultNo sends empty message 100 to the adapter's handler.
 */
package com.example.ailpro.adapter;

import android.content.Intent;

import cn.txplay.util.ResponseCallback;

import com.example.ailpro.activity.WriteMsgActivity;
import com.example.ailpro.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

final class ChatSendCallback implements ResponseCallback {

	final ChatSendClickListener listener;

	ChatSendCallback(ChatSendClickListener listener) {
		this.listener = listener;
	}

	@Override
	public final void onResponse(String result) {
		try {
			// Invalid JSON, or a missing resultNo or resultInfo key, throws JSONException. The
			// exception is only printed, so the user sees nothing.
			JSONObject json = new JSONObject(result);
			if (json.getString("resultNo").equals("0")) {
				if (json.getString("resultInfo").indexOf("未开通该服务") >= 0) {
					listener.adapter.context.startActivity(new Intent(
							listener.adapter.context, WriteMsgActivity.class));
				}
				ToastUtil.show(json.getString("resultInfo"));
			} else {
				listener.adapter.handler.sendEmptyMessage(100);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
