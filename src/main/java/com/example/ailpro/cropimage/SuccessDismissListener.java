/*
 * Confirm-button listener that UploadHandler attaches to the success dialog shown after a resultNo
 * of "1"; it keeps a reference to that handler.
 */
package com.example.ailpro.cropimage;

import com.example.ailpro.sweetalert.SweetAlertDialog;
import com.example.ailpro.sweetalert.SweetAlertDialog.OnSweetClickListener;

final class SuccessDismissListener implements OnSweetClickListener{
	
	final UploadHandler handler;

	SuccessDismissListener(UploadHandler handler) {
		this.handler = handler;
	}

	@Override
	public final void onClick(SweetAlertDialog sweetAlertDialog) {
	}
}
