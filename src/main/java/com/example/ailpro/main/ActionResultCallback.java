/*
 * Handles the server's reply to a comment request. It parses the JSON and, when resultNo is "1",
 * adds the key and value it was built with to the activity's talk adapter. It then shows the
 * server's resultInfo as a toast.
 */
package com.example.ailpro.main;

import cn.txplay.util.ResponseCallback;
import com.example.ailpro.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

final class ActionResultCallback implements ResponseCallback {
	final FjFragmentActivity activity;
	private final String requestKey;
	private final String requestValue;
	
	ActionResultCallback(FjFragmentActivity activity, String requestKey, String requestValue) {
		this.activity = activity;
		this.requestKey = requestKey;
		this.requestValue = requestValue;
	}

	@Override
	public final void onResponse(String result) {
		try {
			JSONObject json = new JSONObject(result);
			String resultNo = json.getString("resultNo");
			if (resultNo.equals("1")) {
				activity.talkAdapter.setListView(activity.talkList);
				activity.talkAdapter.addComment(requestKey, requestValue);
			}
			ToastUtil.show(json.getString("resultInfo"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
