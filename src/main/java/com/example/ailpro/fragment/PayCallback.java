/*
 * Handles the payment response that SentGiftHandler's code 70 requests. On resultNo "1" it saves
 * the returned user info and posts message 40, the send step, to the fragment's handler.
 */
package com.example.ailpro.fragment;

import cn.txplay.util.ResponseCallback;
import org.json.JSONException;
import org.json.JSONObject;

final class PayCallback implements ResponseCallback {
	final SentGiftHandler handler;

	PayCallback(SentGiftHandler sentgifthandler) {
		handler = sentgifthandler;
	}

	@Override
	public final void onResponse(String responseString) {
		JSONObject json;
		try {
			json = new JSONObject(responseString);
			if (json.getString("resultNo").equals("1")) {
				handler.fragment.userInfo.setUserInfo(responseString);
				handler.fragment.userInfo.saveUserInfo(handler.fragment
						.getActivity());
				handler.fragment.handler.sendEmptyMessage(40);
			}
		} catch (JSONException exception) {
			// A body that is not JSON, or one without resultNo, is only printed, and no send
			// follows.
			exception.printStackTrace();
		}
	}
}
