/*
 * Decides where a tap on a talk author's avatar leads by comparing that Talk's uid with the
 * signed-in user's uid from UserInfo. On a match it sets Counter.count to 4 and restarts
 * TestMainActivity; any other uid opens Info_DetailsActivity for that user.
 */
package com.example.ailpro.adapter;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.example.ailpro.activity.Info_DetailsActivity;
import com.example.ailpro.activity.TestMainActivity;
import com.example.ailpro.model.Talk;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.options.Counter;

/**
 * 监听头像点击事件
 */
final class AvatarClickListener implements View.OnClickListener{
	final TalkAdapter3 adapter;
	private final int position;

	AvatarClickListener(TalkAdapter3 adapter, int position){//初始化参数
		this.adapter = adapter;
		this.position = position;//列表和数据项位置
	}
	@Override
	public void onClick(View v){
		  Intent in;
		  if(((Talk)this.adapter.talks.get(this.position)).getUid().equals(UserInfo.getInstance(adapter.context).getUid())){
			  //如果发送人为自己
		    Counter.count = 4;
		    in = new Intent(this.adapter.context, TestMainActivity.class);
		    // FLAG_ACTIVITY_CLEAR_TASK exists only from Honeycomb on, so older devices get just
		    // FLAG_ACTIVITY_NEW_TASK and keep their existing task.
		    if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
		      in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		    }else{
		      in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		    }
		    this.adapter.context.startActivity(in);
		  }else{//如果发送人不为自己
		    in = new Intent(adapter.context, Info_DetailsActivity.class);
		    in.putExtra("uid", ((Talk)this.adapter.talks.get(this.position)).getUid());
		    adapter.context.startActivity(in);
		  }
	}
}
