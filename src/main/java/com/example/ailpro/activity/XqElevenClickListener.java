package com.example.ailpro.activity;

import android.view.View;

import com.example.ailpro.R;

/**
 * Click listener that marks the sixth hobby text as selected and calls the activity's Reset. It
 * then puts extra "xq" = "11" on nextIntent and starts it.
 */
final class XqElevenClickListener implements View.OnClickListener {


	final Requset_More_XqActivity activity;

	XqElevenClickListener(Requset_More_XqActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {activity. hobbyTextSixth
		.setBackgroundResource(R.drawable.round_selected);
		activity. Reset();
		activity. nextIntent.putExtra("xq", "11");
		activity. startActivity(activity. nextIntent);
	}


}
