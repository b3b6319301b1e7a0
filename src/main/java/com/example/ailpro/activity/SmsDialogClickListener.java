/*
 * Opens a confirm dialog describing password recovery by SMS. The dialog's answer goes to
 * SmsSendCallback, which opens the SMS app when the answer is "1".
 */
package com.example.ailpro.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.example.ailpro.view.ConfirmDialog;

final class SmsDialogClickListener implements OnClickListener {
	final LoginActivity activity;

	SmsDialogClickListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		new ConfirmDialog(this.activity,
				"请用你验证的手机编辑短信'恋人'发送到106900000000000找回密码",
				new SmsSendCallback(this), "发送短信");
	}
}
