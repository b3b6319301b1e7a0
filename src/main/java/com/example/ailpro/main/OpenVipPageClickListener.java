/*
 * Opens the VIP page from a tile in the top-user row. WdUserListHandler sets this listener when
 * the viewer lacks the level-99 permission, and the clicked view is ignored.
 */
package com.example.ailpro.main;

import android.content.Intent;
import android.view.View;

import com.example.ailpro.activity.VipPtActivity;

final class OpenVipPageClickListener implements View.OnClickListener {
	OpenVipPageClickListener(WdUserListHandler handler) {
		this.handler = handler;
	}
	
	final WdUserListHandler handler;

	@Override
	public final void onClick(View arg0) {
    	Intent intent = new Intent(handler.activity, VipPtActivity.class);
    	handler.activity.startActivity(intent);
	}
}
