/*
 * Gets DtContentActivity's comment box ready when a comment is tapped. It focuses and shows the
 * input. If the comment's author differs from the talk's nickname, the reply target is set to that
 * comment; otherwise it resets to "0".
 */
package com.example.ailpro.activity;

import android.view.View;

import com.example.ailpro.model.Comment;

final class ReplyClickListener implements View.OnClickListener
{
	final DtContentActivity activity;
	private final Comment comment;

	ReplyClickListener(DtContentActivity activity, Comment comment)
	{
		this.activity = activity;
		this.comment = comment;
	}

	@Override
	public final void onClick(View v)
	{
		// The input is made focusable, then focused both normally and as from touch, before
		// showCommentInput, so the box is active once shown.
		activity.commentInput.setFocusable(true);
		activity.commentInput.requestFocus();
		activity.commentInput.requestFocusFromTouch();
		activity.showCommentInput(activity.commentInput);
		// Nicknames are compared as strings. Tapping a comment whose nickname matches the talk's
		// own nickname falls to the else branch.
		if (!activity.talk.getNickname().equals(this.comment.getNickname()))
		{
			// replyToId holds the id of the comment being answered, and the hint shows that
			// comment's nickname.
			activity.replyToId = this.comment.getId();
			activity.commentInput.setHint("回复"
					+ this.comment.getNickname() + "：");
		}
		else
		{
			// "0" is the value used when the comment does not target a specific comment.
			activity.replyToId = "0";
			activity.commentInput.setHint("");
		}
	}
}
