/*
 * Confirm-button listener that UploadHandler attaches to the failure dialog shown when the reply's
 * resultNo is not "1"; it keeps a reference to that handler.
 */
package com.example.ailpro.cropimage;

import com.example.ailpro.sweetalert.SweetAlertDialog;
import com.example.ailpro.sweetalert.SweetAlertDialog.OnSweetClickListener;

final class FailureDismissListener implements OnSweetClickListener{
	
	final UploadHandler handler;

	FailureDismissListener(UploadHandler handler) {
		this.handler = handler;
	}

	@Override
	public final void onClick(SweetAlertDialog sweetAlertDialog) {
		
	}
}
