/*
 * Receives the contact list reply, stores the parsed users and haveLetter on the fragment, then
 * signals ContactHandler with message 3.
 */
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
	public final void onResponse(String result) {
		this.fragment.contacts = ResponseParser
				.parseUserList(result);
		// The reply is parsed again as a JSON object. If haveLetter is missing, the previous value
		// stays and the handler is still notified.
		try {
			JSONObject jsonObject = new JSONObject(result);
			this.fragment.haveLetter = jsonObject
					.getString("haveLetter");
		} catch (JSONException jsonException) {
			jsonException.printStackTrace();
		}
		this.fragment.handler.sendEmptyMessage(3);
	}
}
