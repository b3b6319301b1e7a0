/*
 * Sends a chosen reply option as a chat message. On click it hides the row's options layout, signs
 * the session, the toUid and the tag text before the first comma, and adds the entity's id as
 * questionID outside the signed part. ChatSendCallback handles the reply.
 */
package com.example.ailpro.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import cn.txplay.util.HttpTask;
import cn.txplay.util.SignUtil;

import com.example.ailpro.model.ChatMsgEntity;
import com.example.ailpro.model.UserInfo;

final class ChatSendClickListener implements OnClickListener {

	final ChatAdapter adapter;

	private final ChatMsgEntity entity;

	private final ChatViewHolder holder;

	ChatSendClickListener(ChatAdapter adapter, ChatViewHolder holder,
			ChatMsgEntity entity) {
		this.adapter = adapter;
		this.holder = holder;
		this.entity = entity;
	}

	@Override
	public final void onClick(View v) {
		String strings = v.getTag().toString();
		// The options are hidden before the request starts, so they stay hidden even when the send
		// fails.
		holder.optionsLayout.setVisibility(View.GONE);

		HttpTask task = new HttpTask(new ChatSendCallback(this),
				adapter.context);
		// questionID comes from the entity here, not from the tag as in SendMsgClickListener. A
		// tag with no comma therefore still works: "hi" sends the content hi.
		task.request("http://server.example/index.php?c=MsgBox&a=SendMsg"
				+ SignUtil.sign(UserInfo.getInstance(adapter.context).getSession()
						+ "&toUid=" + adapter.sessionId + "&content="
						+ strings.split(",")[0]) + "&questionID="
				+ entity.getId());
	}
}
