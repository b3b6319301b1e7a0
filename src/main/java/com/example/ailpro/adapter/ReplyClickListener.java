/*
 * Handles a tap on a talk's reply button by showing the shared comment bar with the keyboard and
 * recording the talk position for TalkAdapter2.addComment.
 */
package com.example.ailpro.adapter;

import android.view.View;
import android.widget.EditText;

import com.example.ailpro.R;

//点击回复 弹出键盘
final class ReplyClickListener   implements View.OnClickListener {
    final TalkAdapter2 adapter;
    private final int position;

    ReplyClickListener(TalkAdapter2 adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view)
    {
        //显示评论输入框
        EditText editText = (EditText)adapter.commentLayout.findViewById(R.id.bottom_sent_editTxt);
        adapter.commentLayout.setVisibility(View.VISIBLE);

        editText.setFocusable(true);
        editText.requestFocus();
        editText.requestFocusFromTouch();
        adapter.showCommentInput(editText);
        // Unlike a comment tap, this leaves commentIndex unchanged and sends no 104 message.
        adapter.handler.obtainMessage(103, Integer.valueOf(position)).sendToTarget();
        adapter.commentTalkPosition = position;//同时记住是哪条动态的
    }

}
