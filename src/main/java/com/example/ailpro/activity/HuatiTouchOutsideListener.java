/*
 * Hides the comment input panel when a touch starts on the attached view while the panel is
 * visible.
 */
package com.example.ailpro.activity;

import android.view.MotionEvent;
import android.view.View;

final class HuatiTouchOutsideListener implements View.OnTouchListener {

	final HuatiContentActivity activity;
	
	HuatiTouchOutsideListener(HuatiContentActivity activity){
		this.activity = activity;
	}
	
	@Override
	public boolean onTouch(View arg0, MotionEvent arg1) {
        if (arg1.getAction() == MotionEvent.ACTION_DOWN) {  
            if (activity.inputPanel.getVisibility() == View.VISIBLE) {
                activity.inputPanel.setVisibility(View.GONE); 
            } 
        } 
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false; 
	}

}
