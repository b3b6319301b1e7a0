/*
 * Opens RegisterActivity from the login screen on click. The login activity is not finished, so
 * back returns to it.
 */
package com.example.ailpro.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

final class RegisterClickListener implements OnClickListener {
	final LoginActivity activity;

	RegisterClickListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		this.activity.startActivity(new Intent(this.activity,
				RegisterActivity.class));
	}
}
