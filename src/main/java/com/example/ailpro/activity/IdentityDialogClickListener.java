/*
 * Confirm listener for IdentityHandler's success dialog; its onClick body is empty, so tapping
 * confirm runs no code of its own.
 */
package com.example.ailpro.activity;

import com.example.ailpro.sweetalert.SweetAlertDialog;

final class IdentityDialogClickListener implements SweetAlertDialog.OnSweetClickListener {
	
	final IdentityHandler handler;
	
	IdentityDialogClickListener(IdentityHandler ih)
	{
		this.handler = ih;
	}

	@Override
	public final void onClick(SweetAlertDialog sweetAlertDialog) {}

}
