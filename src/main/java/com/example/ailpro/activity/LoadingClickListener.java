/*
 * Starts BaseActivity's login flow when the loading screen's view is clicked, using the loading
 * activity as context.
 */
package com.example.ailpro.activity;

import android.view.View;
import android.view.View.OnClickListener;

final class LoadingClickListener implements OnClickListener {
	final LoadingActivity activity;

	LoadingClickListener(LoadingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		BaseActivity.login(this.activity);
	}
}
