/*
 * On any touch of the watched view, hides the fragment's header layout and the soft keyboard. It
 * returns false so the view still handles the event.
 */
package com.example.ailpro.activity;

import android.view.MotionEvent;
import android.view.View;

final class HideListOnTouchListener implements View.OnTouchListener {
		
	final TalkFragment owner;
		
		HideListOnTouchListener(TalkFragment owner){
			this.owner = owner;
		}
		@Override
		public final boolean onTouch(View v, MotionEvent event) {
			owner.headerLayout.setVisibility(View.GONE);
			TalkFragment.hideSoftKeyboard(v); // 隐藏键盘
			return false;
		}

	}
