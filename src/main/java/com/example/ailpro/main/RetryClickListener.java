/*
 * Click handler for the contact list's empty image: it resets Counter.count to 0 and starts
 * TestMainActivity.
 */
package com.example.ailpro.main;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.example.ailpro.activity.TestMainActivity;
import com.example.ailpro.options.Counter;

final class RetryClickListener implements View.OnClickListener {
	final ContactHandler handler;

	RetryClickListener(ContactHandler contactHandler) {
		this.handler = contactHandler;
	}

	public final void onClick(View v) {
		Counter.count = 0;
		Intent intent = new Intent(
				this.handler.fragment.getActivity(),
				TestMainActivity.class);
		// From API 11 on, FLAG_ACTIVITY_CLEAR_TASK also clears the existing task, so
		// TestMainActivity becomes its root. Older versions get only FLAG_ACTIVITY_NEW_TASK.
		if (Build.VERSION.SDK_INT >= 11)
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		else
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		this.handler.fragment.startActivity(intent);
	}
}
