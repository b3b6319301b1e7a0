package com.example.ailpro.main;

import org.json.JSONException;
import org.json.JSONObject;

import com.example.ailpro.parser.ResponseParser;

import cn.txplay.util.ResponseCallback;

final class ContactResponseCallback implements ResponseCallback {
	final ContactFragment fragment;

	ContactResponseCallback(ContactFragment fragment2) {
		this.fragment = fragment2;
	}

	@Override
	public final void onResponse(String paramString) {
		this.fragment.contacts = ResponseParser
				.parseUserList(paramString);
		try {
			JSONObject localJSONObject = new JSONObject(paramString);
			this.fragment.haveLetter = localJSONObject
					.getString("haveLetter");
		} catch (JSONException localJSONException) {
			localJSONException.printStackTrace();
		}
		this.fragment.handler.sendEmptyMessage(3);
	}
}
