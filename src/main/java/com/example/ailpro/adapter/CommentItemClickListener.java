/*
 * Handles a tap on one comment line under a talk. It opens the same input bar as the comment
 * button, sends message 103 with the talk position, and stores both the talk position and the
 * comment index in the adapter for addComment to use. It also sends message 104 carrying that
 * Comment object, but only when the tapped comment was written by someone other than the signed-in
 * user.
 */
package com.example.ailpro.adapter;

import android.view.View;
import android.widget.EditText;

import com.example.ailpro.R;
import com.example.ailpro.model.Comment;
import com.example.ailpro.model.Talk;
import com.example.ailpro.model.UserInfo;

/**
 * 监听评论项点击事件
 */
final class CommentItemClickListener implements View.OnClickListener{
	final TalkAdapter3 adapter;
	private final int commentPosition;
	private final int position;

	CommentItemClickListener(TalkAdapter3 adapter, int position, int commentPosition){//初始化参数
		this.adapter = adapter;
		this.position = position;//列表和数据项位置
		this.commentPosition = commentPosition;//评论位置
	}

	@Override
	public void onClick(View v){
		EditText editText = (EditText)this.adapter.commentInputLayout.findViewById(R.id.comment_edit_text);//获取评论界面的控件
		this.adapter.commentInputLayout.setVisibility(View.VISIBLE);//显示评论界面
		editText.setFocusable(true);//EditText获得焦点
		editText.requestFocus();//指定editText为焦点控件
		editText.requestFocusFromTouch();//点击后获得焦点
		this.adapter.showCommentInput(editText);//显示输入界面
		this.adapter.handler.obtainMessage(103, this.position).sendToTarget();
		this.adapter.selectedPosition = this.position;//选中数据项的位置
		// This is set before the early return, so tapping one's own comment still moves
		// commentPosition.
		this.adapter.commentPosition = this.commentPosition;//选中评论人的位置
		if(UserInfo.getInstance(adapter.context).getUid().equals(((Comment)((Talk)this.adapter.talks.get(this.position)).getCommentList().get(this.commentPosition)).getUid()))
			return;//如果为自己，返回
		this.adapter.handler.obtainMessage(104, ((Talk)this.adapter.talks.get(this.position)).getCommentList().get(this.commentPosition)).sendToTarget();
	}
}
