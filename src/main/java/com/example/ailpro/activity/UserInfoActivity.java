/*
 * Shows the account's username and a masked password, with a button that opens the login-password
 * editor. The username is stored encrypted in UserInfo and is decrypted with the shared
 * StringCipher key before display. The password field always shows a fixed run of asterisks, never
 * the stored value.
 */
package com.example.ailpro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.ailpro.R;
import com.example.ailpro.model.UserInfo;

import cn.txplay.util.StringCipher;
import cn.txplay.util.Logger;

/** 用户信息主界面，修改用户登录密码
 */
public class UserInfoActivity extends BaseActivity implements View.OnClickListener {

	private ImageView backButton;
	private TextView titleView;
	private TextView usernameView;
	private TextView passwordView;
	private TextView editButton;

	UserInfo userInfo;

	StringCipher cipher;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.user_info_activity);

		cipher = new StringCipher("CHANGE_ME_16BYTE");

		userInfo = UserInfo.getInstance(this);

		this.backButton = (ImageView) this.findViewById(R.id.title_back);
		this.backButton.setOnClickListener(this);

		this.titleView = (TextView) this.findViewById(R.id.title_text);
		this.titleView.setText("用户信息");

		this.usernameView = (TextView) this.findViewById(R.id.tv_username);
		this.passwordView = (TextView) this.findViewById(R.id.tv_password);
		this.editButton = (TextView) this.findViewById(R.id.right_text);

		// Logs the username before decryption, in its stored encrypted form.
		Logger.info(TAG, "getUsername--" + userInfo.getUsername());
		
		this.usernameView.setText(cipher.decrypt(userInfo.getUsername()));
		// A fixed mask, so its length does not reflect the real password length.
		this.passwordView.setText("***********");
		this.editButton.setText("修改");
		this.editButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {

		switch (view.getId()) {

		case R.id.title_back:

			this.finish();

			break;
		// This screen is not finished, so going back from the editor returns here.
		case R.id.right_text:

			// 登录密码修改
			startActivity(new Intent(this, UpdataLoginPassActivity.class));

			break;
		}
	}
}
