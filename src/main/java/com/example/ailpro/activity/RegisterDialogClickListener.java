package com.example.ailpro.activity;

import com.example.ailpro.sweetalert.SweetAlertDialog;

/**
 * Confirm-button listener attached to the registration success dialog built by
 * RegisterResultCallback; it keeps a reference to that callback.
 */
final class RegisterDialogClickListener implements SweetAlertDialog.OnSweetClickListener {

	final RegisterResultCallback callback; 
	
	RegisterDialogClickListener(RegisterResultCallback callback) {
		this.callback=callback;
	}

	@Override
	public void onClick(SweetAlertDialog sweetAlertDialog) {

	}
}
