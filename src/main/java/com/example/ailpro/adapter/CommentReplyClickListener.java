/*
 * Opens the comment input to reply to one comment under one talk, with the same focus, keyboard
 * and message 103 steps as a plain comment click. It then stores both the talk and comment
 * positions in the adapter, and posts message 104 with the target Comment unless that comment
 * carries the logged-in user's nickname.
 */
package com.example.ailpro.adapter;

import android.view.View;
import android.widget.EditText;

import com.example.ailpro.R;
import com.example.ailpro.model.Comment;
import com.example.ailpro.model.Talk;
import com.example.ailpro.model.UserInfo;

final class CommentReplyClickListener implements View.OnClickListener {
    final TalkAdapter adapter;
    private final int talkPosition;
    private final int commentPosition;

    CommentReplyClickListener(TalkAdapter adapter, int i, int i2) {
        this.adapter = adapter;
        this.talkPosition = i;
        this.commentPosition = i2;
    }

    @Override
    public final void onClick(View view) {
        EditText editText = (EditText) this.adapter.commentLayout
                .findViewById(R.id.ed_dynamic_comment);
        this.adapter.commentLayout.setVisibility(View.VISIBLE);
        editText.setFocusable(true);
        editText.requestFocus();
        editText.requestFocusFromTouch();
        this.adapter.showCommentInput(editText);
        this.adapter.handler
                .obtainMessage(103, Integer.valueOf(this.talkPosition))
                .sendToTarget();
        this.adapter.currentTalkPosition = this.talkPosition;
        // addComment reads this index to take the reply's to-nickname from the comment at this
        // position.
        this.adapter.currentCommentPosition = this.commentPosition;
        Object nickname = UserInfo.getInstance(this.adapter.context)
                .getNickname();
        Comment comment = (Comment) ((Talk) this.adapter.talkList
                .get(this.talkPosition)).getCommentList().get(
                this.commentPosition);
        // Replying to a comment whose nickname matches the current user's posts no 104 message.
        if (!nickname.equals(comment.getNickname())) {
            this.adapter.handler.obtainMessage(104,
                    ((Talk) this.adapter.talkList.get(this.talkPosition))
                            .getCommentList().get(this.commentPosition))
                    .sendToTarget();
        }
    }
}
