/*
 * Opens the shared comment input for one talk: it shows and focuses the edit field, raises the
 * keyboard and posts message 103 with the talk position to the adapter's handler.
 */
package com.example.ailpro.adapter;

import android.view.View;
import android.widget.EditText;

import com.example.ailpro.R;

final class CommentClickListener implements View.OnClickListener {
    final TalkAdapter adapter;
    private final int position;

    CommentClickListener(TalkAdapter adapter, int i) {
        this.adapter = adapter;
        this.position = i;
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
        this.adapter.handler.obtainMessage(103, Integer.valueOf(this.position))
                .sendToTarget();
        // addComment later reads this position to choose the talk that gets the new comment.
        this.adapter.currentTalkPosition = this.position;
    }
}
