package com.example.ailpro.activity;

import android.view.View;

import com.example.ailpro.R;

/**
 * Click listener that marks the fourth hobby text as selected and calls the activity's Reset. It
 * then puts extra "xq" = "4" on nextIntent and starts it.
 */
final class XqFourClickListener implements View.OnClickListener {


	final Requset_More_XqActivity activity;

	XqFourClickListener(Requset_More_XqActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {activity. hobbyTextFourth
		.setBackgroundResource(R.drawable.round_selected);
		activity. Reset();
		activity. nextIntent.putExtra("xq", "4");
		activity. startActivity(activity. nextIntent);
	}

}
