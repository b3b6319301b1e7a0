/*
 * Opens the details page for the user at the captured index of the activity's topicList, reading
 * the list at click time.
 */
package com.example.ailpro.main;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.example.ailpro.activity.Info_DetailsActivity;

final class OpenUserInfoClickListener implements View.OnClickListener {
	OpenUserInfoClickListener(WdUserListHandler handler, int position) {
		this.handler = handler;
		this.position = position;
	}
	
	final WdUserListHandler handler;
	private final int position;

	@Override
	public final void onClick(View v) {
		// the own profile is not opened
		if(!TextUtils.equals(handler.activity.topicList.get(position).getUid(), handler.activity.userInfo.getUid())) {
	    	Intent intent = new Intent(handler.activity, Info_DetailsActivity.class);
	    	intent.putExtra("uid", handler.activity.topicList.get(position).getUid());
	    	handler.activity.startActivity(intent);
    	}
	}
}
