/*
 * Starts VipPtActivity from the adapter's context on any tap, with no extras. UserAdapter attaches
 * it to avatars when the permission check fails.
 */
package com.example.ailpro.adapter;

import android.content.Intent;
import android.view.View;

import com.example.ailpro.activity.VipPtActivity;

//监听列表点击事件（用户头像）
final class VipClickListener2 implements View.OnClickListener{
	final UserAdapter adapter;
	VipClickListener2(UserAdapter adapter){//初始化参数
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v){
		Intent it=new Intent(this.adapter.context,VipPtActivity.class);
		this.adapter.context.startActivity(it);
	}
}
