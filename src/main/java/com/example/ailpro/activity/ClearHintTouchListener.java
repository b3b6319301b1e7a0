/*
 * Clears the introduction edit box's hint on any touch event and returns false, so the touch still
 * reaches the view for focus and typing.
 */
package com.example.ailpro.activity;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

final class ClearHintTouchListener implements OnTouchListener {
	final IntroductionActivity activity;

	ClearHintTouchListener(IntroductionActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		this.activity.contentEdit.setHint("");
		return false;
	}
}
