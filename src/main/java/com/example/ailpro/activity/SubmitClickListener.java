package com.example.ailpro.activity;

import android.view.View;

/**
 * Submits the whole profile from the detail tab's done button.
 */
final class SubmitClickListener implements View.OnClickListener {

	final Info_WczlActivity activity;

	SubmitClickListener(Info_WczlActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.submitProfile();
	}
}
