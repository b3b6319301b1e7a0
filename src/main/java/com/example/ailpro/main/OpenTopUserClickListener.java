/*
 * Opens the details page for the user at the captured index of the activity's talkList. The list
 * is read at click time, so if the list was replaced after the tile was built, the entry now at
 * that index is opened.
 */
package com.example.ailpro.main;

import android.content.Intent;
import android.view.View;

import com.example.ailpro.activity.Info_DetailsActivity;

final class OpenTopUserClickListener implements View.OnClickListener {
	OpenTopUserClickListener(WdUserListHandler handler, int position) {
		this.handler = handler;
		this.position = position;
	}
	
	final WdUserListHandler handler;
	private final int position;

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(handler.activity, Info_DetailsActivity.class);
    	intent.putExtra("uid", handler.activity.talkList.get(position).getUid());
    	handler.activity.startActivity(intent);
	}
}
