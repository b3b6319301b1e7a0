/*
 * Handles the server reply to a phone-code request: resultNo "1" starts the activity's countdown,
 * and any other value shows resultInfo as a toast.
 */
package com.example.ailpro.activity;

import org.json.JSONException;
import org.json.JSONObject;

import com.example.ailpro.util.ToastUtil;

import cn.txplay.util.ResponseCallback;

final class PhoneRelResultCallback2 implements ResponseCallback {

	final PhoneRelActivity activity;
	
	PhoneRelResultCallback2(PhoneRelActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onResponse(String result) {
		
		
		JSONObject person;
		try {
			person = new JSONObject(result);
			if (person.getString("resultNo").equals("1")) {

				PhoneRelActivity.startCountdown(activity);

			} else {
				ToastUtil.show(person.getString("resultInfo"));
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

}
