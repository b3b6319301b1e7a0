package com.example.ailpro.activity;

import android.view.View;

import com.example.ailpro.view.ChoiceDialog;

/**
 * Click listener that records sex "1" on the registration activity, then opens a ChoiceDialog
 * wired to the activity's handler.
 */
final class SexOneClickListener implements View.OnClickListener{

	final RegisterActivity activity;
	
	SexOneClickListener(RegisterActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
		activity. sex = "1";
		new ChoiceDialog(activity, activity. handler);
	}
};
