/*
 * Confirm-button listener that UploadHandler attaches to its error dialog when an upload reply
 * cannot be handled; it keeps a reference to that handler.
 */
package com.example.ailpro.cropimage;

import com.example.ailpro.sweetalert.SweetAlertDialog;
import com.example.ailpro.sweetalert.SweetAlertDialog.OnSweetClickListener;

final class ErrorDismissListener implements OnSweetClickListener{	
	
	final UploadHandler handler;
	

	ErrorDismissListener(UploadHandler handler) {
		this.handler = handler;
	}

	@Override
	public final void onClick(SweetAlertDialog sweetAlertDialog) {
		
	}
}
