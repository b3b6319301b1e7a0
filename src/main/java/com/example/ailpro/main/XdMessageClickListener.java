/*
 * Opens the message screen with the card's user, passing the uid, image URL and nickname read from
 * cards at click time. The Intent is built from the activity's context field but started from the
 * activity itself.
 */
package com.example.ailpro.main;

import android.content.Intent;
import android.view.View;

import com.example.ailpro.activity.MsgActivity;

final class XdMessageClickListener implements View.OnClickListener {
	XdMessageClickListener(XdItemListener handler, int position) {
		this.handler = handler;
		this.position = position;
	}
	
	final XdItemListener handler;
	private final int position;

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(handler.handler.context, MsgActivity.class);
		intent.putExtra("toUid", handler.handler.cards.get(position).getUid());
		intent.putExtra("imgurl", handler.handler.cards.get(position).getImgurl());
		intent.putExtra("to_name", handler.handler.cards.get(position).getNickname());
		handler.handler.startActivity(intent);
	}
}
