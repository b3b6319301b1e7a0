package com.example.ailpro.activity;

import android.os.Handler;
import android.os.Message;

final class XqResetHandler extends Handler{

	final Requset_More_XqActivity activity;
	
	XqResetHandler(Requset_More_XqActivity activity) {
		this.activity=activity;
	}

	@Override
	public void handleMessage(Message msg) {

		// Returns all six hobby texts to one shared background; click listeners give the picked
		// text a different one.
		activity. hobbyTextSecond
		.setBackgroundResource(2130838049);
		activity. hobbyTextThird
				.setBackgroundResource(2130838049);
		activity. hobbyTextFourth
				.setBackgroundResource(2130838049);
		activity. hobbyTextFifth
				.setBackgroundResource(2130838049);
		activity. hobbyTextSixth
				.setBackgroundResource(2130838049);

		activity. hobbyTextSeventh
				.setBackgroundResource(2130838049);	}
}
