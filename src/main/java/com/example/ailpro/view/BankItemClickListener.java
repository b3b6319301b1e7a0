package com.example.ailpro.view;

import android.view.View;
import android.widget.AdapterView;

/**
 * Hands the bank tapped in the list back to BankPickerDialog.
 */
final class BankItemClickListener implements AdapterView.OnItemClickListener {
	final BankPickerDialog dialog;

	BankItemClickListener(BankPickerDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		dialog.onBankSelected(String.valueOf(parent.getItemAtPosition(position)));
	}
}
