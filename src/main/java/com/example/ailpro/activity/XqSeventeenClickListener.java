package com.example.ailpro.activity;

import android.view.View;

final class XqSeventeenClickListener implements View.OnClickListener {


	final Requset_More_XqActivity activity;

	XqSeventeenClickListener(Requset_More_XqActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {activity. hobbyTextSeventh
		.setBackgroundResource(2130838048);
		// "xq" code "17" belongs to hobbyTextSeventh; codes skip values and don't follow text
		// positions.
		activity. Reset();
		activity. nextIntent.putExtra("xq", "17");
		activity. startActivity(activity. nextIntent);
	}


}
