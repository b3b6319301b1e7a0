/*
 * Swaps the send button's background between the disabled and enabled drawables depending on
 * whether the comment input is empty. The same check runs in onTextChanged and afterTextChanged,
 * so the button matches the text both during and after each change. Only the drawable changes, not
 * the button's enabled state.
 */
package com.example.ailpro.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.example.ailpro.R;

final class InputBackgroundWatcher2 implements TextWatcher {
	final MiLianActivity activity;

	InputBackgroundWatcher2(MiLianActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void afterTextChanged(Editable s) {
		// Whitespace counts as text, so a single space shows the enabled background.
		if (s.toString().equals("")) {
			this.activity.sendButton
					.setBackgroundResource(R.drawable.send_button_background_disabled);
		} else {
			this.activity.sendButton
					.setBackgroundResource(R.drawable.send_button_background);
		}
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {
		if (s.toString().equals("")) {
			this.activity.sendButton
					.setBackgroundResource(R.drawable.send_button_background_disabled);
		} else {
			this.activity.sendButton
					.setBackgroundResource(R.drawable.send_button_background);
		}
	}
}
