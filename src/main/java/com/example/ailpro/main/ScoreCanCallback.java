/*
 * Shows messageIcon when the response's "scoreCan" field contains "1" and hides it otherwise.
 */
package com.example.ailpro.main;

import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

import cn.txplay.util.ResponseCallback;

final class ScoreCanCallback implements ResponseCallback {
	ScoreCanCallback(WdFragmentActivity activity) {
		this.activity = activity;
	}
	
	final WdFragmentActivity activity;

	@Override
	public final void onResponse(String result) {
		try {
			JSONObject json = new JSONObject(result);
			// The test is contains, not equals, so "1", "10" and "21" all show the icon. A missing
			// field or malformed JSON throws JSONException, which is only logged and leaves the
			// icon as it was.
			if(json.getString("scoreCan").contains("1")) {
				activity.messageIcon.setVisibility(View.VISIBLE);
			}else {
				activity.messageIcon.setVisibility(View.GONE);
			}
		}catch(JSONException ex) {
			ex.printStackTrace();
		}
    }
}
