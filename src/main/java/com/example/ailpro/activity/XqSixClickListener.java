package com.example.ailpro.activity;

import android.view.View;

import com.example.ailpro.R;

/**
 * Click listener that marks the fifth hobby text as selected and calls the activity's Reset. It
 * then puts extra "xq" = "6" on nextIntent and starts it.
 */
final class XqSixClickListener implements View.OnClickListener {


	final Requset_More_XqActivity activity;

	XqSixClickListener(Requset_More_XqActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {activity. hobbyTextFifth
		.setBackgroundResource(R.drawable.round_selected);
		activity. Reset();
		activity. nextIntent.putExtra("xq", "6");
		activity. startActivity(activity. nextIntent);
	}


}
