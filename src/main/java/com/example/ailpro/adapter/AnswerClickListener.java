/*
 * Sends an answer to a chat question when an option view is clicked. The view's tag must read
 * content-questionID. Both parts go, with the session and the adapter's sessionId as toUid, into
 * one signed string for the Answer request, and AnswerCallback handles the reply.
 */
package com.example.ailpro.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import cn.txplay.util.HttpTask;
import cn.txplay.util.SignUtil;

import com.example.ailpro.model.UserInfo;

final class AnswerClickListener implements OnClickListener {

	final ChatAdapter adapter;

	AnswerClickListener(ChatAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v) {
		// For example, the tag "yes-7" gives content yes and questionID 7. A tag without a dash
		// throws ArrayIndexOutOfBoundsException at index 1, and content that contains a dash is
		// cut at the first one.
		String strings = v.getTag().toString();
		HttpTask task = new HttpTask(new AnswerCallback(this),
				adapter.context);
		task.request("http://server.example/index.php?c=MsgBox&a=Answer"
				+ SignUtil.sign(UserInfo.getInstance(adapter.context).getSession()
						+ "&toUid=" + adapter.sessionId + "&content="
						+ strings.split("-")[0] + "&questionID="
						+ strings.split("-")[1]));

	}
}
