/*
 * Confirm-click listener for the dialog built in HnCallResultListener; it keeps that listener as
 * its owner.
 */
package com.example.ailpro.activity;

import com.example.ailpro.sweetalert.SweetAlertDialog;

final class HnDialogClickListener implements SweetAlertDialog.OnSweetClickListener {

	final HnCallResultListener listener;

	HnDialogClickListener(HnCallResultListener listener){
		this.listener = listener;
	}
	
	@Override
	public void onClick(SweetAlertDialog sDialog) {

	}

}
