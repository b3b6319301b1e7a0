package com.example.ailpro.activity;

import android.view.View;

import com.example.ailpro.view.ChoiceDialog;

/**
 * Click listener that records sex "2" on the registration activity, then opens a ChoiceDialog
 * wired to the activity's handler.
 */
final class SexTwoClickListener implements View.OnClickListener {

	final RegisterActivity activity;

	SexTwoClickListener(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity. sex = "2";
		new ChoiceDialog(activity,  activity. handler);
	}
};
