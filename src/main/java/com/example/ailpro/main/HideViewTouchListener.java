/*
 * Hides the emoji panel on any touch and returns false, so the event is not consumed and the
 * touched view still receives it.
 */
package com.example.ailpro.main;

import android.view.MotionEvent;
import android.view.View;

final class HideViewTouchListener implements View.OnTouchListener {
	HideViewTouchListener(FjFragmentActivity activity) {
		this.activity = activity;
	}
	
	final FjFragmentActivity activity;

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		activity.emojiPanel.setVisibility(View.GONE);
		return false;
	}
}
