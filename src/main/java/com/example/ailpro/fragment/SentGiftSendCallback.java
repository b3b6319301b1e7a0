/*
 * Handles GiftListFragment's send-gift response. When resultNo is "1", the returned JSON replaces
 * the stored user info, which is then saved.
 */
package com.example.ailpro.fragment;

import cn.txplay.util.ResponseCallback;
import com.example.ailpro.util.ToastUtil;
import org.json.JSONException;
import org.json.JSONObject;

final class SentGiftSendCallback implements ResponseCallback {
	final SentGiftHandler handler;

	SentGiftSendCallback(SentGiftHandler sentgifthandler) {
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
			}
			// The toast appears for failures too; a JSONException, such as from a missing key or a
			// body that is not JSON, skips it.
			ToastUtil.show(json.getString("resultInfo"));
		} catch (JSONException exception) {
			exception.printStackTrace();
		}
	}
}
