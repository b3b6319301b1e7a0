/*
 * Opens the profile named in a chat message's content, then finishes the current screen.
 * adapter.context must be an Activity; otherwise the cast after startActivity throws
 * ClassCastException.
 */
package com.example.ailpro.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.example.ailpro.activity.Info_DetailsActivity;
import com.example.ailpro.model.ChatMsgEntity;

final class OpenDetailsClickListener implements OnClickListener {

	final ChatAdapter adapter;

	private final ChatMsgEntity entity;

	OpenDetailsClickListener(ChatAdapter adapter, ChatMsgEntity entity) {
		this.adapter = adapter;
		this.entity = entity;
	}

	@Override
	public final void onClick(View v) {

		Intent intent = new Intent(adapter.context, Info_DetailsActivity.class);
		// The uid is the text before the first |. For example, "42|name" gives 42, and content
		// with no | is passed whole.
		intent.putExtra("uid", entity.getContent().split("\\|")[0]);
		adapter.context.startActivity(intent);
		((Activity) adapter.context).finish();

	}

}
