package com.example.ailpro.activity;

import android.view.View;

final class XqSixClickListener implements View.OnClickListener {


	final Requset_More_XqActivity activity;

	XqSixClickListener(Requset_More_XqActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {activity. hobbyTextFifth
		.setBackgroundResource(2130838048);
		// "xq" code "6" belongs to hobbyTextFifth; the codes don't follow the text positions.
		activity. Reset();
		activity. nextIntent.putExtra("xq", "6");
		activity. startActivity(activity. nextIntent);
	}


}
