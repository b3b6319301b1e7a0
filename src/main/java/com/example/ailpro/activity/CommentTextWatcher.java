/*
 * Switches the send button between a grey and an active background as the comment text becomes
 * empty or non-empty. The same check runs both while the text changes and after it changes.
 */
package com.example.ailpro.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.example.ailpro.R;

final class CommentTextWatcher implements TextWatcher {

	final HuatiContentActivity activity;
	
	CommentTextWatcher(HuatiContentActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void afterTextChanged(Editable arg0) {
		// Only an exactly empty string picks the grey shape. Any other text, including spaces
		// alone, picks the active drawable.
		if (arg0.toString().equals("")) {
			activity.sendButton.setBackgroundResource(R.drawable.grey_rectangle_shape);
		} else {
			activity.sendButton.setBackgroundResource(R.drawable.active_btn_default);
		}

	}

	@Override
	public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
			int arg3) {

	}

	/**
	 * onTextChanged repeats the check on the new character sequence, so the button is updated
	 * before afterTextChanged runs as well.
	 */
	@Override
	public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
		if (arg0.toString().equals("")) {
			activity.sendButton.setBackgroundResource(R.drawable.grey_rectangle_shape);
		} else {
			activity.sendButton.setBackgroundResource(R.drawable.active_btn_default);
		}

	}

}
