/*
 * Once the reply parses as JSON, opens HongLiangActivity with type "5" and finishes
 * HnPhoneActivity. Invalid JSON is logged, and the phone screen stays open.
 */
package com.example.ailpro.activity;

import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

import cn.txplay.util.ResponseCallback;

final class HongLiangSuccessCallback implements ResponseCallback {

	final HnPhoneActivity activity;
	
	HongLiangSuccessCallback(HnPhoneActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onResponse(String result) {
		try {
			JSONObject json = new JSONObject(result);
			Intent intent = new Intent(activity, HongLiangActivity.class);
			intent.putExtra("type", "5");
			activity.startActivity(intent);
			activity.finish();
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

}
