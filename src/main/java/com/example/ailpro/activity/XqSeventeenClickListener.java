/*
 * Click listener that marks the seventh hobby text as selected and calls the activity's Reset. It
 * then puts extra "xq" = "17" on nextIntent and starts it.
 */
package com.example.ailpro.activity;

import android.view.View;

import com.example.ailpro.R;

final class XqSeventeenClickListener implements View.OnClickListener {


	final Requset_More_XqActivity activity;

	XqSeventeenClickListener(Requset_More_XqActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {activity. hobbyTextSeventh
		.setBackgroundResource(R.drawable.round_selected);
		activity. Reset();
		activity. nextIntent.putExtra("xq", "17");
		activity. startActivity(activity. nextIntent);
	}


}
