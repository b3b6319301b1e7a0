/*
 * Handles a tap on one comment under a talk. It opens the shared comment bar with the keyboard,
 * records on the adapter which talk and which comment is being answered, and posts handler
 * messages so the host screen can react.
 */
package com.example.ailpro.adapter;

import android.view.View;
import android.widget.EditText;

import com.example.ailpro.R;
import com.example.ailpro.model.Comment;
import com.example.ailpro.model.Talk;
import com.example.ailpro.model.UserInfo;

//点击一条评论 弹出键盘
final class CommentClickListener2  implements View.OnClickListener{
    final TalkAdapter2 adapter;
    private final int index;
    private final int position;

    CommentClickListener2(TalkAdapter2 adapter, int position, int index)
    {
        this.adapter = adapter;
        this.position = position;
        this.index = index;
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
        // Message 103 carries the talk position. The handler is the one given to the adapter's
        // constructor.
        adapter.handler.obtainMessage(103, Integer.valueOf(position)).sendToTarget();
        // TalkAdapter2.addComment later reads these two fields to pick the talk and the nickname
        // being replied to.
        adapter.commentTalkPosition = position;
        adapter.commentIndex = index;
        //同时记住是哪条评论的
        if(!UserInfo.getInstance(adapter.context).getUid().equals(((Comment)((Talk)adapter.talks.get(position)).getCommentList().get(index)).getUid())){
            // Message 104, carrying the Comment object, is sent only when that comment's author
            // uid differs from the logged-in uid, so tapping one's own comment skips it.
            adapter.handler.obtainMessage(104, ((Talk)adapter.talks.get(position)).getCommentList().get(index)).sendToTarget();
        }
    }
}
