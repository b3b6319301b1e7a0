package com.example.ailpro.activity;

import android.content.Intent;
import android.net.Uri;

import com.example.ailpro.d.TextResultCallback;

/**
 * Receives the confirm dialog's result. Only for "1" does it start an SMS compose intent to the
 * fixed recovery number with the message body prefilled; any other result does nothing.
 */
final class SmsSendCallback implements TextResultCallback {
	final SmsDialogClickListener clickListener;

	SmsSendCallback(SmsDialogClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public final void onResult(String result) {
		if (result.equals("1")) {
			Intent sms = new Intent("android.intent.action.SENDTO",
					Uri.parse("smsto:106900000000000"));
			sms.putExtra("sms_body", "恋人");
			this.clickListener.activity.startActivity(sms);
		}
	}
}
