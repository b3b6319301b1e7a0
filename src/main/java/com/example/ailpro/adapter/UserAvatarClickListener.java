/*
 * Opens Info_DetailsActivity for the user at the captured position in UserAdapter.users, passing
 * that UserInfo's uid as the "uid" extra. UserAdapter attaches it only when the LEVEL_9 check
 * passes.
 */
package com.example.ailpro.adapter;

import android.content.Intent;
import android.view.View;

import com.example.ailpro.activity.Info_DetailsActivity;
import com.example.ailpro.model.UserInfo;

//监听列表点击事件（用户头像）
final class UserAvatarClickListener implements View.OnClickListener{
	final UserAdapter adapter;
	private final int position;

	UserAvatarClickListener(UserAdapter adapter, int position){//初始化参数
		this.adapter=adapter;
		this.position = position;//列表和数据项位置
	}

	@Override
	public void onClick(View v){
		Intent it=new Intent(this.adapter.context,Info_DetailsActivity.class);
		it.putExtra("uid", ((UserInfo)this.adapter.users.get(this.position)).getUid());
		this.adapter.context.startActivity(it);
	}
}
