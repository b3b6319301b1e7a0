/*
 * Opens DtContentActivity with the whole Talk at the captured position, passed as the "talk"
 * extra. TalkAdapter3 attaches it to the link shown when a talk has more than nine comments.
 */
package com.example.ailpro.adapter;

import android.content.Intent;
import android.view.View;

import com.example.ailpro.activity.DtContentActivity;

import java.io.Serializable;

//监听列表点击事件(点击查看全部评论）
final class TalkContentClickListener2 implements View.OnClickListener{

	private final int position;
	final TalkAdapter3 adapter;

	TalkContentClickListener2(TalkAdapter3 tableadapter, int position) {//初始化参数
		this.adapter = tableadapter;//表适配器
		this.position = position;//列表和数据项位置
	}

	@Override
	public void onClick(View v) {
		Intent it=new Intent(this.adapter.context,DtContentActivity.class);
		it.putExtra("talk", (Serializable)this.adapter.talks.get(this.position));
		this.adapter.context.startActivity(it);
	}

}
