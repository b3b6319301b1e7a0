/*
 * On resultNo "1", replaces the gallery screen's user info with the reply, saves it and refreshes
 * the screen. The resultInfo toast follows either outcome, and the raw reply is logged under the
 * test tag first.
 */
package com.example.ailpro.activity;

import com.example.ailpro.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

import cn.txplay.util.Logger;
import cn.txplay.util.ResponseCallback;

final class UserInfoCallback implements ResponseCallback {

	final ImageGalleryActivity activity;
	
	UserInfoCallback(ImageGalleryActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onResponse(String result) {
		try {
			JSONObject json = new JSONObject(result);
			Logger.log(BaseActivity.testTag, "result:---" + result);
			if (json.getString("resultNo").equals("1")) {
				// The object is updated before saveUserInfo, so the saved data includes this
				// reply.
				activity.userInfo.setUserInfo(result);
				activity.userInfo.saveUserInfo(activity);
				activity.refresh();
			}
			ToastUtil.show(json.getString("resultInfo"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}
