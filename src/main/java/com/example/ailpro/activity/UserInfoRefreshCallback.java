/*
 * Closes the loading dialog before parsing, so it goes away even for bad JSON. Then, on resultNo
 * "1", it updates, saves and redisplays the gallery screen's user info, and it toasts resultInfo
 * for both outcomes.
 */
package com.example.ailpro.activity;

import com.example.ailpro.util.ToastUtil;
import com.example.ailpro.view.LoadingDialogHelper;

import org.json.JSONException;
import org.json.JSONObject;

import cn.txplay.util.ResponseCallback;

final class UserInfoRefreshCallback implements ResponseCallback {

	final ImageGalleryActivity activity;
	
	UserInfoRefreshCallback(ImageGalleryActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onResponse(String result) {
		try {
			LoadingDialogHelper.dismissLoading();
			JSONObject json = new JSONObject(result);
			if (json.getString("resultNo").equals("1")) {
				activity.userInfo.setUserInfo(result);
				activity.userInfo.saveUserInfo(activity);
				activity.refresh();
			}
			// A missing resultInfo key throws after any update above has already been applied; the
			// exception is only logged.
			ToastUtil.show(json.getString("resultInfo"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}
