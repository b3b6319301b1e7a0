/*
 * Handles the phone-binding reply. On resultNo "1" it saves the returned account, and in either
 * case it shows a success or error dialog with resultInfo. It then asks BaseActivity.runDelayed to
 * use the activity's handler after 1000 ms; parse errors are only logged.
 */
package com.example.ailpro.activity;

import org.json.JSONObject;

import cn.txplay.util.ResponseCallback;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.sweetalert.SweetAlertDialog;

final class PhoneRelResultCallback implements ResponseCallback {
	final PhoneRelActivity activity;

	PhoneRelResultCallback(PhoneRelActivity activity) {
		this.activity = activity;
	}

	/** {@inheritDoc} */
	@Override
	public void onResponse(String result) {
		try {
			JSONObject object = new JSONObject(result);
			boolean success = object.getString("resultNo").equals("1");
			if (success) {
				UserInfo.getInstance(result).saveUserInfo(activity);
			}
			new SweetAlertDialog(activity, success ? SweetAlertDialog.SUCCESS_TYPE
					: SweetAlertDialog.ERROR_TYPE)
					.setTitleText("")
					.setConfirmClickListener(new SweetClickListener(this))
					.setContentText(object.getString("resultInfo")).show();
			BaseActivity.runDelayed(activity.handler, 1000);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
