/*
 * Handles a server reply for the search screen. It closes the loading dialog first, then replaces
 * activity.userInfo with the parsed user and saves it, but only when resultNo is "1". Other
 * results and bad JSON leave the current user info unchanged.
 */
package com.example.ailpro.activity;

import cn.txplay.util.ResponseCallback;

import com.example.ailpro.model.UserInfo;
import com.example.ailpro.view.LoadingDialogHelper;

import org.json.JSONException;
import org.json.JSONObject;

final class SearchLoginCallback implements ResponseCallback {
	
	final SearchActivity activity;
	
	SearchLoginCallback(final SearchActivity sa)
	{
		this.activity = sa;
	}
	
	@Override
	public final void onResponse(String result) {
    	
    	LoadingDialogHelper.dismissLoading();
        try {
			JSONObject ret = new JSONObject(result);
			 if(ret.getString("resultNo").equals("1")) {				
				 activity.userInfo = UserInfo.getInstance(result);
				 activity.userInfo.saveUserInfo(activity);			
				}
		} catch (JSONException e) {
			e.printStackTrace();
		}
        
}

}
