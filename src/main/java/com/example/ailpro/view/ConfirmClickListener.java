/*
 * Confirm button of a ChoiceDialog. It closes the dialog if there is one, then sends message 10
 * carrying the item at the shared static index.
 */
package com.example.ailpro.view;

import android.view.View;

final class ConfirmClickListener implements View.OnClickListener {
	final ChoiceDialog owner;

	ConfirmClickListener(ChoiceDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		if (owner.dialog != null) {
			owner.dialog.dismiss();
		}
		owner.handler.obtainMessage(10, ChoiceDialog.getItems().get(ChoiceDialog.index))
				.sendToTarget();
	}
}
