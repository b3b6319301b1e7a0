package com.example.ailpro.activity;

import android.view.View;

import com.example.ailpro.R;

/**
 * Click listener that marks the third hobby text as selected and calls the activity's Reset. It
 * then puts extra "xq" = "3" on nextIntent and starts it.
 */
final class XqThreeClickListener implements View.OnClickListener {


	final Requset_More_XqActivity activity;

	XqThreeClickListener(Requset_More_XqActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		activity. hobbyTextThird
		.setBackgroundResource(R.drawable.round_selected);
		activity. Reset();
		activity. nextIntent.putExtra("xq", "3");
		activity. startActivity(activity. nextIntent);
	}


}
