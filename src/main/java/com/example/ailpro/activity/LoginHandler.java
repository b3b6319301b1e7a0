/*
 * On message 0, opens TestMainActivity and finishes the login activity so back navigation does not
 * return to it. Any other message code is ignored.
 */
package com.example.ailpro.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

final class LoginHandler extends Handler {
	final LoginActivity activity;

	LoginHandler(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message message) {
		if (message.what == 0) {
			this.activity.startActivity(new Intent(this.activity,
					TestMainActivity.class));
			this.activity.finish();
		}
	}
}
