/*
 * Handles the reply to saving the introduction. It dismisses the loading dialog, and only when
 * resultNo is "1" copies the response into the activity's UserInfo, saves it and toasts success.
 * Other codes and malformed JSON give no user feedback.
 */
package com.example.ailpro.activity;

import org.json.JSONException;
import org.json.JSONObject;

import cn.txplay.util.ResponseCallback;

import com.example.ailpro.util.ToastUtil;
import com.example.ailpro.view.LoadingDialogHelper;

final class SaveInfoCallback implements ResponseCallback {
	final IntroductionActivity activity;

	SaveInfoCallback(IntroductionActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResponse(String result) {
		LoadingDialogHelper.dismissLoading();
		try {
			JSONObject json = new JSONObject(result);
			if (json.getString("resultNo").equals("1")) {
				this.activity.userInfo.setUserInfo(result);
				this.activity.userInfo.saveUserInfo(this.activity.context);
				ToastUtil.show("保存成功");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
