/*
 * On any touch of the attached view, hides the input panel and calls hideKeyboard. Returning false
 * lets the view still handle the touch.
 */
package com.example.ailpro.activity;

import android.view.MotionEvent;
import android.view.View;

final class HuatiHideKeyboardListener implements View.OnTouchListener {

	final HuatiContentActivity activity;
	
	HuatiHideKeyboardListener(HuatiContentActivity activity){
		this.activity = activity;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		activity.inputPanel.setVisibility(View.GONE);
		HuatiContentActivity.hideKeyboard(v);
		return false;
	}

}
