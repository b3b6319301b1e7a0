/*
 * On any touch, hides the comment bar and the soft keyboard. Returning false leaves the event
 * unconsumed, so the touched view still handles it.
 */
package com.example.ailpro.main;

import android.view.MotionEvent;
import android.view.View;

final class HideKeyboardTouchListener implements View.OnTouchListener {
	HideKeyboardTouchListener(FjFragmentActivity activity) {
		this.activity = activity;
	}
	
	final FjFragmentActivity activity;

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		activity.commentBar.setVisibility(View.GONE);
		FjFragmentActivity.hideKeyboard(v);
		return false;
	}
}
