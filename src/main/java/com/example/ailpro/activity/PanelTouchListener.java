/*
 * Hides the MiLian emoji panel when a press begins while the panel is visible. Only ACTION_DOWN is
 * checked and the event is never consumed, so views still receive it.
 */
package com.example.ailpro.activity;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

final class PanelTouchListener implements OnTouchListener {
	final MiLianActivity activity;

	PanelTouchListener(MiLianActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN
				&& this.activity.emojiLayout.getVisibility() == View.VISIBLE) {
			this.activity.emojiLayout.setVisibility(View.GONE);
		}
		return false;
	}
}
