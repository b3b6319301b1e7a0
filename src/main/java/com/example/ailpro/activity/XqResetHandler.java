/*
 * Sets the backgrounds of the six hobby text views, second through seventh, back to
 * round_unselected. It does this for every message it receives, whatever the message holds.
 */
package com.example.ailpro.activity;

import android.os.Handler;
import android.os.Message;

import com.example.ailpro.R;

final class XqResetHandler extends Handler{

	final Requset_More_XqActivity activity;
	
	XqResetHandler(Requset_More_XqActivity activity) {
		this.activity=activity;
	}

	@Override
	public void handleMessage(Message msg) {

		// This changes views directly, so the handler must be bound to the UI thread's looper;
		// msg.what is never checked.
		activity. hobbyTextSecond
		.setBackgroundResource(R.drawable.round_unselected);
		activity. hobbyTextThird
				.setBackgroundResource(R.drawable.round_unselected);
		activity. hobbyTextFourth
				.setBackgroundResource(R.drawable.round_unselected);
		activity. hobbyTextFifth
				.setBackgroundResource(R.drawable.round_unselected);
		activity. hobbyTextSixth
				.setBackgroundResource(R.drawable.round_unselected);

		activity. hobbyTextSeventh
				.setBackgroundResource(R.drawable.round_unselected);	}
}
