package com.example.ailpro.activity;

import android.content.Intent;
import android.view.View;

/**
 * Click listener for the registration screen that opens RegisterXyActivity on top of it, without
 * finishing the registration activity.
 */
final class AgreementClickListener implements View.OnClickListener {

	final RegisterActivity activity;

	AgreementClickListener(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, RegisterXyActivity.class));

	}
};
