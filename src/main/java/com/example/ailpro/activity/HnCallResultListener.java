/*
 * Handles the server reply to a call request. On resultNo "1" it stores the returned user info and
 * builds the SweetAlertDialog with type 2; otherwise it uses type 1. Either way it then hands the
 * activity's handler to BaseActivity.runDelayed with 1000.
 */
package com.example.ailpro.activity;

import com.example.ailpro.model.UserInfo;
import com.example.ailpro.sweetalert.SweetAlertDialog;

import org.json.JSONObject;

import cn.txplay.util.ResponseCallback;

final class HnCallResultListener implements ResponseCallback {

	final HnPhoneActivity activity;
	
	HnCallResultListener(HnPhoneActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onResponse(String result) {
		try {
			JSONObject json = new JSONObject(result);
			// Starts at 1 and becomes 2 only on success; the dialog is built with this value.
			int type = 1;
			if(json.getString("resultNo").equals("1")){
				type = 2;
				UserInfo userInfo = UserInfo.getInstance(result);
				userInfo.saveUserInfo(activity);
			}
			
			SweetAlertDialog dialog = new SweetAlertDialog(activity, type);
			dialog.setTitleText("红娘召唤成功")
				  .setConfirmClickListener(new HnDialogClickListener(this))
				  .setContentText("请耐心等待红娘与你联系").show();	
			
			BaseActivity.runDelayed(activity.handler, 1000);
		} catch (Exception e) {
			e.printStackTrace();
		} 

	}

}
