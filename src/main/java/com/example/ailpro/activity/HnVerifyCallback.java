package com.example.ailpro.activity;

import com.example.ailpro.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

import cn.txplay.util.ResponseCallback;

final class HnVerifyCallback implements ResponseCallback {

	final HnPhoneActivity activity;
	
	HnVerifyCallback(HnPhoneActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onResponse(String result) {
		try {
			JSONObject json = new JSONObject(result);
			// resultNo "1" starts the resend countdown. Otherwise the server's resultInfo is
			// shown. Bad JSON or a missing key is only logged.
			if(json.getString("resultNo").equals("1")){
				HnPhoneActivity.startCountdown(activity);
			}
			else {
				ToastUtil.show(json.getString("resultInfo"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

}
