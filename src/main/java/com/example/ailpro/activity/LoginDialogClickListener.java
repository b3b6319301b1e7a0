package com.example.ailpro.activity;

import com.example.ailpro.sweetalert.SweetAlertDialog;
import com.example.ailpro.sweetalert.SweetAlertDialog.OnSweetClickListener;

/**
 * Confirm-button listener for the login-success dialog. Its onClick body is empty, so pressing
 * confirm adds no action of its own.
 */
final class LoginDialogClickListener implements OnSweetClickListener {
	final LoginResponseCallback responseCallback;

	LoginDialogClickListener(LoginResponseCallback responseCallback) {
		this.responseCallback = responseCallback;
	}

	@Override
	public final void onClick(SweetAlertDialog dialog) {
	}
}
