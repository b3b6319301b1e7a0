/*
 * Turns messages posted to the phone screen's handler into view updates and flag changes. This
 * lets background code such as CountdownRunnable change the button only through it.
 */
package com.example.ailpro.activity;

import android.os.Handler;
import android.os.Message;

import com.example.ailpro.R;

final class HnPhoneHandler extends Handler {

	final HnPhoneActivity activity;
	
	HnPhoneHandler(HnPhoneActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		// Codes: 0 calls requestHongLiang; 1 shows the countdown value from msg.obj on a greyed button; 2
		// restores the button.
		switch (msg.what) {
			case 0:
				HnPhoneActivity.requestHongLiang(activity);
				break;
			case 1:
				// msg.obj is the boxed seconds value from CountdownRunnable, so 42 shows as "42".
				activity.getCodeButton.setText(msg.obj.toString());
				activity.getCodeButton.setBackgroundResource(R.drawable.grey_btn_default);
				break;
			case 2:
				// Resetting to 60, clearing countdownRunning and setting canSendCode ends the
				// countdown loop and allows a new code request.
				activity.countdownSeconds = 60;
				activity.countdownRunning = false;
				activity.canSendCode = true;
				activity.getCodeButton.setText("获取验证码");
				activity.getCodeButton.setBackgroundResource(R.drawable.active_btn_default);
				break;
		}

	}
	
}
