/*
 * Handles the server's reply about the payment password. A resultNo of "1" marks pay_password as
 * "1" in the stored UserInfo and saves it; any other result opens PhoneRelActivity.
 */
package com.example.ailpro.activity;

import android.content.Intent;

import cn.txplay.util.ResponseCallback;

import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

final class PayPassCallback implements
ResponseCallback {

	final SetPayPassActivity activity;

	PayPassCallback(final SetPayPassActivity sa)
	{
		this.activity = sa;
	}

	@Override
	public final void onResponse(String result) 
	{
		try {
			JSONObject obj = new JSONObject(result);
			// 已设置
			if (obj.getString("resultNo").equals("1")) {
				UserInfo userInfo = UserInfo.getInstance(activity.context);
				userInfo.setPay_password("1");
				userInfo.saveUserInfo(activity.context);
			} else {
				activity.startActivity(new Intent(activity,
						PhoneRelActivity.class));
			}

			// The activity closes and resultInfo is toasted in both branches; only a JSON error
			// skips them and leaves the screen open.
			activity.finish();
			ToastUtil.show(obj.getString("resultInfo"));
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

}
