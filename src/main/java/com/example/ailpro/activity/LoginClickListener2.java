package com.example.ailpro.activity;

import android.content.Intent;
import android.view.View;

/**
 * Click listener on the registration screen that opens LoginActivity and finishes the registration
 * activity.
 */
final class LoginClickListener2 implements View.OnClickListener {

	final RegisterActivity activity;

	LoginClickListener2(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// 点击登录，进入登录页面
		activity.startActivity(new Intent(activity, LoginActivity.class)); // 进入登录界面
		// Finishing removes registration from the back stack, so pressing back on the login screen
		// does not return to it.
		activity.finish();
	}
}
