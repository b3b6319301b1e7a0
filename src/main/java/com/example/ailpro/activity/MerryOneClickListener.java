package com.example.ailpro.activity;

import android.view.View;

/**
 * Click listener that puts extra "merry" = "1" on the activity's shared nextIntent and then starts
 * that intent.
 */
final class MerryOneClickListener implements View.OnClickListener {

	final Requset_More_MerryActivity activity ;

	MerryOneClickListener(Requset_More_MerryActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onClick(View arg0) {
		activity. nextIntent.putExtra("merry", "1");
		activity. startActivity(activity. nextIntent);

	}

}
