/*
 * Opens the shared comment input bar for the talk at the captured position. It shows the layout,
 * focuses its EditText and raises the soft keyboard. It then sends the handler message 103 with
 * the position as obj and records that position as adapter.selectedPosition, which addComment
 * reads later.
 */
package com.example.ailpro.adapter;

import android.view.View;
import android.widget.EditText;

import com.example.ailpro.R;

/**
 * 监听评论按键点击事件
 */
final class CommentClickListener3 implements View.OnClickListener{
	private final int position;
	final TalkAdapter3 adapter;

	CommentClickListener3(TalkAdapter3 adapter, int position){//初始化参数
		this.adapter = adapter;
		this.position = position;//列表和数据项位置
	}

	@Override
	public void onClick(View v){
		EditText clickView = (EditText)this.adapter.commentInputLayout.findViewById(R.id.comment_edit_text);//评论输入框
		this.adapter.commentInputLayout.setVisibility(View.VISIBLE);//显示评论界面
		clickView.setFocusable(true);//EditText是否获得焦点
		clickView.requestFocus();//输入框请求焦点
		clickView.requestFocusFromTouch();//点击后获得焦点
		this.adapter.showCommentInput(clickView);//显示输入界面
		this.adapter.handler.obtainMessage(103, this.position).sendToTarget();
		this.adapter.selectedPosition = this.position;
	}
}
