package com.example.ailpro.activity;

import android.view.View;

import com.example.ailpro.R;

/**
 * Click listener that marks the second hobby text as selected and calls the activity's Reset. It
 * then puts extra "xq" = "1" on nextIntent and starts it.
 */
final class XqOneClickListener implements View.OnClickListener {



	final Requset_More_XqActivity activity;

	XqOneClickListener(Requset_More_XqActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		activity. hobbyTextSecond
		.setBackgroundResource(R.drawable.round_selected);
		activity. Reset();
		activity. nextIntent.putExtra("xq", "1");
		activity. startActivity(activity. nextIntent);

	}

}
