/*
 * Touch listener for the introduction screen that does nothing and returns false, so every touch
 * passes on to the view's normal handling.
 */
package com.example.ailpro.activity;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

final class NoOpTouchListener implements OnTouchListener {
	final IntroductionActivity activity;

	NoOpTouchListener(IntroductionActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		return false;
	}
}
