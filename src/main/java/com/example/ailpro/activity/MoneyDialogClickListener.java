/*
 * Confirm-button listener for the property-verification result dialog. onClick is empty, so
 * confirming adds no action of its own.
 */
package com.example.ailpro.activity;

import com.example.ailpro.sweetalert.SweetAlertDialog;
import com.example.ailpro.sweetalert.SweetAlertDialog.OnSweetClickListener;

final class MoneyDialogClickListener implements OnSweetClickListener {
	final MoneyRelHandler handler;

	MoneyDialogClickListener(MoneyRelHandler handler) {
		this.handler = handler;
	}

	@Override
	public final void onClick(SweetAlertDialog dialog) {
	}
}
