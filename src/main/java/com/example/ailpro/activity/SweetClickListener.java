/*
 * Confirm-button listener for the dialog built in PhoneRelResultCallback; its onClick body is
 * empty, so a press runs no code here.
 */
package com.example.ailpro.activity;

import com.example.ailpro.sweetalert.SweetAlertDialog;

final class SweetClickListener implements SweetAlertDialog.OnSweetClickListener {
    final PhoneRelResultCallback callback;

    SweetClickListener(PhoneRelResultCallback callback) {
        this.callback = callback;
    }

    /** {@inheritDoc} */
	@Override
	public void onClick(SweetAlertDialog sDialog) {
	}
}
