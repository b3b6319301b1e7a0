/*
 * Shows the response's "resultInfo" text as a toast. Malformed JSON or a missing field throws
 * JSONException, which is only logged, so no toast appears.
 */
package com.example.ailpro.main;

import org.json.JSONException;
import org.json.JSONObject;

import com.example.ailpro.util.ToastUtil;

import cn.txplay.util.ResponseCallback;

final class XdResultInfoAltCallback implements ResponseCallback {
	XdResultInfoAltCallback(XdFragmentActivity2 activity) {
		this.activity = activity;
	}
	
	final XdFragmentActivity2 activity;
	
	@Override
	public final void onResponse(String result) {
		try {
			JSONObject json = new JSONObject(result);
			ToastUtil.show(json.getString("resultInfo"));
		}catch(JSONException ex) {
			ex.printStackTrace();
		}
    }
}
