package com.example.ailpro.activity;

import android.os.Handler;
import android.os.Message;

/**
 * A handler which helps to manage the refreshing status of the activity.
 */
final class RefreshHandler extends Handler {
	final LevelRelActivity activity;

	RefreshHandler(LevelRelActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message message) {
		switch (message.what) {
		case 0:
			this.activity.refreshLayout.setRefreshing(false);
			this.activity.initViews();
			break;
		}
	}
}
