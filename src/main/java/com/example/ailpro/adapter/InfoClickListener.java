/*
 * Opens the chat partner's profile. It stores msgToinfo as "1" in preferences, then starts
 * Info_DetailsActivity with the adapter's sessionId as uid.
 */
package com.example.ailpro.adapter;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.example.ailpro.activity.Info_DetailsActivity;
import com.example.ailpro.util.PrefsHelper;

final class InfoClickListener implements OnClickListener {

	final ChatAdapter adapter;

	InfoClickListener(ChatAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v) {
		// The flag is written before the new screen is started, so it is already stored when that
		// screen starts.
		PrefsHelper.putStringPref(adapter.context, "msgToinfo",
				"1");

		Intent intent = new Intent(adapter.context, Info_DetailsActivity.class);
		intent.putExtra("uid", adapter.sessionId);
		adapter.context.startActivity(intent);

	}

}
