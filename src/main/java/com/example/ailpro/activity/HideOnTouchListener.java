/*
 * On any touch, hides the MiLian reply layout and the soft keyboard for the touched view;
 * returning false leaves the event to the view itself.
 */
package com.example.ailpro.activity;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

final class HideOnTouchListener implements OnTouchListener {
	final MiLianActivity activity;

	HideOnTouchListener(MiLianActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		this.activity.replyLayout.setVisibility(View.GONE);
		MiLianActivity.hideKeyboard(v);
		return false;
	}
}
