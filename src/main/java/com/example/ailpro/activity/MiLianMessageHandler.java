/*
 * Runs the MiLian talk screen's UI updates on the handler thread. Message 0 carries a JSON page of
 * talks: page 0 replaces the list and builds a new TalkAdapter2, and later pages append to
 * commentList and notify the adapter. An empty result shows the placeholder on page 0 and resets
 * the loading-more state. Messages 101 and 102 edit the emoji input, while 103 and 104 set which
 * talk and comment the next reply targets.
 */
package com.example.ailpro.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.example.ailpro.adapter.TalkAdapter2;
import com.example.ailpro.model.Comment;
import com.example.ailpro.model.Talk;
import com.example.ailpro.parser.ResponseParser;

final class MiLianMessageHandler extends Handler {
	final MiLianActivity activity;

	MiLianMessageHandler(MiLianActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message message) {
		switch (message.what) {
		case 0:
			this.activity.footerView.setVisibility(View.GONE);
			String json = message.obj.toString();
			this.activity.talks = ResponseParser.parseTalkList(json);
			if (this.activity.talks.size() > 0) {
				this.activity.avatarView.setVisibility(View.GONE);
				if (this.activity.page == 0) {
					// On page 0 the parsed list itself becomes commentList, so later pages append
					// into that same list object.
					this.activity.commentList = this.activity.talks;
					this.activity.talkAdapter = new TalkAdapter2(
							this.activity.context, this.activity.commentList,
							this.activity.replyLayout, this.activity.handler);
					this.activity.listView
							.setAdapter(this.activity.talkAdapter);
					this.activity.talkAdapter
							.setListView(this.activity.listView);
				} else {
					this.activity.commentList.addAll(this.activity.talks);
					this.activity.talkAdapter.notifyDataSetChanged();
				}
			} else {
				if (this.activity.page == 0) {
					this.activity.avatarView.setVisibility(View.VISIBLE);
				}
				MiLianActivity.resetLoadingMore(this.activity);
			}
			break;
		case 101:
			MiLianActivity.setEditImage(this.activity, message.obj.toString());
			break;
		case 102:
			MiLianActivity.deleteEmoji(this.activity);
			break;
		case 103:
			// Resets commentId to "0" and clears the reply hint, unlike 104, which targets one
			// comment. obj is the list index as text; for example, "2" selects the third talk.
			this.activity.commentId = "0";
			this.activity.commentInput.setHint("");
			int index = Integer.parseInt(message.obj.toString());
			Talk talk = (Talk) this.activity.commentList.get(index);
			this.activity.talkId = talk.getId();
			break;
		case 104:
			Comment comment = (Comment) message.obj;
			this.activity.commentInput.setHint("回复" + comment.getNickname()
					+ "：");
			this.activity.commentId = comment.getId();
			this.activity.talkId = comment.getTalk_id();
			break;
		}
	}
}
