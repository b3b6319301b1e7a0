/*
 * Confirm-click listener for the publish-success dialog; its onClick body is empty, so the tap
 * runs no code here.
 */
package com.example.ailpro.pic;

import com.example.ailpro.sweetalert.SweetAlertDialog;

final class PublishDialogListener implements SweetAlertDialog.OnSweetClickListener {

	final PublishHandler parentHandler;
	
	PublishDialogListener(PublishHandler parentH){
		parentHandler = parentH;
	}

	@Override
	public final void onClick(SweetAlertDialog sweetAlertDialog) {
	}
}
