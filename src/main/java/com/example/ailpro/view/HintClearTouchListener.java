/*
 * Clears the reply field's hint on any touch and returns false, so the EditText still handles the
 * touch as usual.
 */
package com.example.ailpro.view;

import android.view.MotionEvent;
import android.view.View;

final class HintClearTouchListener implements View.OnTouchListener {
	final RedPacketDialog redPacketDialog;

	HintClearTouchListener(RedPacketDialog dialog) {
		this.redPacketDialog = dialog;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		this.redPacketDialog.inputField.setHint("");
		return false;
	}
}
