package com.example.ailpro.activity;

import cn.txplay.util.ResponseCallback;

import com.example.ailpro.adapter.ActiveListAdapter;
import com.example.ailpro.parser.ResponseParser;

/**
 * Fills ActiveActivity's list with the activities of the reply, as ActiveListCallback does for
 * the list screen.
 */
final class ActiveActivityCallback implements ResponseCallback {

	final ActiveActivity activity;

	ActiveActivityCallback(ActiveActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String result) {
		activity.activities = ResponseParser.parseActiveList(result);

		// On an empty result the list keeps its current adapter.
		if (activity.activities.size() > 0) {
			activity.activeAdapter = new ActiveListAdapter(activity, activity.activities);
			activity.listView.setAdapter(activity.activeAdapter);
		}
	}
}
