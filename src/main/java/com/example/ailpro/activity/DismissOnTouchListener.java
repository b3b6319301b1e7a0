/*
 * Touch listener for TalkFragment that hides the comment layout as soon as a press starts on the
 * watched view, if the layout is showing.
 */
package com.example.ailpro.activity;

import android.view.MotionEvent;
import android.view.View;

final class DismissOnTouchListener implements View.OnTouchListener {
	
	final TalkFragment owner;
		DismissOnTouchListener(TalkFragment	owner){
			this.owner = owner;
		}

		@Override
		public final boolean onTouch(View v, MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_DOWN){
				// 如果点击列表，关闭评论窗口
				if (owner.commentLayout.getVisibility() == View.VISIBLE) {
					owner.commentLayout.setVisibility(View.GONE);
				}
			}
			// Returning false leaves the touch unconsumed, so the view still scrolls and handles
			// clicks as usual.
			return false;
		}
	}
