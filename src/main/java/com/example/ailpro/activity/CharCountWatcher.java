/*
 * Mirrors the introduction text's length into the activity's counter view after each edit, and
 * shows a toast once the text passes 240 characters; input is neither trimmed nor blocked.
 */
package com.example.ailpro.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.example.ailpro.util.ToastUtil;

final class CharCountWatcher implements TextWatcher {
	final IntroductionActivity activity;

	CharCountWatcher(IntroductionActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void afterTextChanged(Editable s) {
		this.activity.charCountView.setText(new StringBuilder(String.valueOf(s
				.length())).toString());
		// Exactly 240 characters is allowed; from 241 on, every further change shows the toast
		// again.
		if (s.length() > 240) {
			ToastUtil.show("超过字数限制");
		}
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {

	}
}
