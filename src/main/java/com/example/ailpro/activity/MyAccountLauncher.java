/*
 * When the result is "1", records paytype "1" and opens MyAccountActivity with recipientId as
 * to_uid, also storing that id under the to_uid preference. Other results do nothing, and a null
 * result is caught and logged.
 */
package com.example.ailpro.activity;

import android.content.Intent;

import com.example.ailpro.d.TextResultCallback;
import com.example.ailpro.util.PrefsHelper;

final class MyAccountLauncher implements TextResultCallback {

	final HBaoActivity activity;
	
	MyAccountLauncher(HBaoActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onResult(String result) {
		try {
			if(result.equals("1")){
				PrefsHelper.putStringPref(activity, "paytype", "1");
				Intent intent = new Intent(activity, MyAccountActivity.class);
				intent.putExtra("to_uid", activity.recipientId);
				activity.startActivity(intent);
				PrefsHelper.putStringPref(activity, "to_uid", activity.recipientId);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
