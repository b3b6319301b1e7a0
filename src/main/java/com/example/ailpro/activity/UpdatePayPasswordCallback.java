package com.example.ailpro.activity;

import org.json.JSONException;
import org.json.JSONObject;

import cn.txplay.util.ResponseCallback;
import com.example.ailpro.util.ToastUtil;

final class UpdatePayPasswordCallback implements ResponseCallback {
	
	final UpdataPayPassActivity owner;
	
	private final String password;
	
	UpdatePayPasswordCallback(UpdataPayPassActivity activity, String password){
		this.owner = activity;
		this.password = password;
	}
	
	@Override
	public final void onResponse(String result) {
		try {
			JSONObject response = new JSONObject(result);
			// Success marks the pay password as set in userInfo and saves it. resultInfo is toasted
			// either way.
			if(response.getString("resultNo").equals("1")){
				owner.userInfo.setPay_password("1");
				owner.userInfo.saveUserInfo(owner);
			}
			ToastUtil.show(response.getString("resultInfo"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
