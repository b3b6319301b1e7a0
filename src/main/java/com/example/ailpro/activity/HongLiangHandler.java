/*
 * Routes messages posted to HongLiangActivity's handler. Codes 88, 0 and 1 open the phone screen
 * or call requestByUid, 100 reopens this activity with type "5", and 134 to 136 record a paytype
 * and start a payment with msg.obj.
 */
package com.example.ailpro.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.example.ailpro.util.PrefsHelper;

final class HongLiangHandler extends Handler {

	final HongLiangActivity activity;
	
	HongLiangHandler(HongLiangActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 88:
				try{
					// Flag "0" opens HnPhoneActivity, and any other flag calls requestByUid.
					// For example, "0,42" opens the phone screen with uid "42". A value with no
					// comma throws and is ignored.
					String[] arr = msg.obj.toString().split(",");
					if(arr[0].equals("0")){
						
						Intent intent = new Intent(activity, HnPhoneActivity.class);
						intent.putExtra("uid", arr[1]);
						activity.startActivity(intent);
					}
					else {
						HongLiangActivity.requestByUid(activity, arr[1]);
					}
				}catch(Exception e){
					
				}
				
				break;
			// Codes 1 and 0 take the same two paths as 88, but with an empty uid.
			case 1:
				HongLiangActivity.requestByUid(activity, "");
				break;
			case 0:
				Intent intent = new Intent(activity, HnPhoneActivity.class);
				intent.putExtra("uid", "");
				activity.startActivity(intent);
				break;
			case 100:
				Intent intentOrder = new Intent(activity, HongLiangActivity.class);
				intentOrder.putExtra("type", "5");
				activity.startActivity(intentOrder);
				break;
			case 134:
			case 135:
			case 136:
				// paytype "24" is stored before PayHelper.startPay is called. All three codes
				// share this path, passing msg.obj as text and "1" as the last argument.
				PrefsHelper.putStringPref(activity, "paytype", "24");
				PayHelper.startPay(activity, msg.obj.toString(), "1");
				break;
			default:
				break;
		}
	}
	
}
