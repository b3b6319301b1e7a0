/*
 * Updates the phone-binding screen. Message 0 closes it, and message 1 shows the text in obj on
 * the code button with the active background. Message 2 resets the countdown to 60 seconds, blocks
 * sending a code, allows submitting and greys out the button.
 */
package com.example.ailpro.activity;

import android.os.Handler;
import android.os.Message;

import com.example.ailpro.R;

final class PhoneRelHandler extends Handler {
	final PhoneRelActivity activity;

	PhoneRelHandler(PhoneRelActivity activity) {
		this.activity = activity;
	}

	/** {@inheritDoc} */
	@Override
	public void handleMessage(Message msg) {

		switch (msg.what) {
		case 0:

			activity.finish();

			break;
		case 1:
			activity.txt_getPhoneNumber.setText(msg.obj.toString());
			activity.txt_getPhoneNumber.setBackgroundResource(R.drawable.v2_bg_button);
			break;
		case 2:

			activity.countdownSeconds = 60;
			activity.canSendCode = false;
			activity.canSubmit = true;
			activity.txt_getPhoneNumber.setText("");
			activity.txt_getPhoneNumber.setBackgroundResource(R.drawable.v2_bg_button_d8d8d8);
			break;

		default:
			break;
		}
	}
}
