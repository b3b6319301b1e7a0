package com.example.ailpro.activity;

import android.view.View;

/**
 * Click listener that puts extra "xl" = "3" on the activity's shared nextIntent and then starts
 * that intent.
 */
final class XlThreeClickListener implements View.OnClickListener {


	final Requset_More_XlActivity activity;

	XlThreeClickListener(Requset_More_XlActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {

		activity. nextIntent.putExtra("xl", "3");
		activity. startActivity(activity. nextIntent);

	}

}
