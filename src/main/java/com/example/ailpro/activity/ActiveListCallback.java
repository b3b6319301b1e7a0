/*
 * Parses the server response into the activity's activities list. When that list has entries, it
 * builds an ActiveListAdapter over it and attaches the adapter to the list view.
 */
package com.example.ailpro.activity;

import com.example.ailpro.adapter.ActiveListAdapter;
import com.example.ailpro.parser.ResponseParser;

import cn.txplay.util.ResponseCallback;

final class ActiveListCallback implements ResponseCallback {

	final ActiveListActivity activity;
	
	ActiveListCallback(ActiveListActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onResponse(String result) {
		activity.activities = ResponseParser.parseActiveList(result);
		
		// An empty list leaves whatever adapter the list view already had unchanged.
		if (activity.activities.size() > 0) {
			activity.adapter = new ActiveListAdapter( activity, activity.activities);
			activity.listView.setAdapter( activity.adapter);
		}
	}
}
