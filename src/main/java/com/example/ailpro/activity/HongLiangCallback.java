/*
 * Reopens HongLiangActivity with type "5" once the reply parses as JSON; the parsed content is not
 * read. A parse failure is logged and skips the navigation.
 */
package com.example.ailpro.activity;

import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

import cn.txplay.util.ResponseCallback;

final class HongLiangCallback implements ResponseCallback {

	final HongLiangActivity activity;
	
	HongLiangCallback(HongLiangActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onResponse(String result) {
		try {
			JSONObject json = new JSONObject(result);
			Intent intent = new Intent(activity, HongLiangActivity.class);
			intent.putExtra("type", "5");
			activity.startActivity(intent);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}
