/*
 * Builds a UserInfo from the basic tab's views and passes it to
 * Info_WczlActivity.requestSaveBasicInfo, but only when all eight fields are filled; otherwise it
 * shows a prompt and sends nothing.
 */
package com.example.ailpro.activity;

import android.view.View;

import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.ToastUtil;

/**
 * Saves the eight basic fields once all are filled; the reply (ProfileUpdateCallback) moves on to
 * the love tab.
 */
final class BasicTabClickListener implements View.OnClickListener {

	final Info_WczlActivity activity;

	BasicTabClickListener(Info_WczlActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// basicFilledCount is kept by the activity through countBasicFilled; any value other than
		// 8 stops the save.
		if (activity.basicFilledCount != 8) {
			ToastUtil.show("请先完善基本资料");
			return;
		}
		// The residence text holds the names joined by "-", as AddressSelectCallback writes them,
		// so "P-C-A" gives province P, city C and county A, and a shorter text leaves city or
		// county unset.
		String[] liveLocation = activity.liveLocationView.getText().toString().split("-");
		UserInfo userinfo = new UserInfo();
		userinfo.setNickname(activity.nicknameView.getText().toString());
		userinfo.setBirthday(activity.birthdayView.getText().toString());
		userinfo.setLive_province(liveLocation[0]);
		if (liveLocation.length > 1)
			userinfo.setLive_city(liveLocation[1]);
		if (liveLocation.length > 2)
			userinfo.setLive_county(liveLocation[2]);
		// The unit shown in each view is stripped so only the value is sent, e.g. "170cm" becomes
		// "170" and "A型" becomes "A".
		userinfo.setHeight(activity.heightView.getText().toString().replace("cm", ""));
		userinfo.setWeight(activity.weightView.getText().toString().replace("kg", ""));
		userinfo.setBlood_type(activity.bloodTypeView.getText().toString().replace("型", ""));
		Info_WczlActivity.requestSaveBasicInfo(activity, userinfo);
	}
}
