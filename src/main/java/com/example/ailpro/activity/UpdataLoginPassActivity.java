/*
 * Lets the user change the login password. onCreate shows the stored password after decrypting it
 * with a StringCipher. On confirm it checks the new password, encrypts it with the same cipher,
 * and sends the old and new values through SignUtil.sign in an HttpTask. The stored password is
 * sent as it is, so it is already kept in the encrypted form that decrypt reverses.
 */
package com.example.ailpro.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.ailpro.R;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.AppUtils;
import com.example.ailpro.util.ToastUtil;

import cn.txplay.util.StringCipher;
import cn.txplay.util.HttpTask;
import cn.txplay.util.SignUtil;

//登录密码修改类
public class UpdataLoginPassActivity extends BaseActivity implements
		View.OnClickListener {

	private ImageView backButton;
	private TextView titleView;
	TextView passwordView;
	EditText passwordInput;
	
	private TextView confirmButton;
	
	UserInfo userInfo;
	StringCipher cipher;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.info_edit_activity);

		userInfo = UserInfo.getInstance(this);
		// The same cipher key is used in UpdataPayPassActivity and UserInfoActivity, so values
		// encrypted on one screen decrypt on the others.
		cipher = new StringCipher("CHANGE_ME_16BYTE");

		this.backButton = (ImageView) this.findViewById(R.id.title_back);
		this.backButton.setOnClickListener(this);

		this.titleView = (TextView) this.findViewById(R.id.title_text);
		this.titleView.setText("修改登录密码");

		this.passwordView = (TextView) this.findViewById(R.id.info_left);
		this.passwordInput = (EditText) this.findViewById(R.id.info_right);

		this.confirmButton = (TextView) this.findViewById(R.id.right_text);
		this.confirmButton.setOnClickListener(this);
		this.confirmButton.setText("完成");

		// UserInfo keeps the password encrypted, so it is decrypted before display.
		this.passwordView.setText(cipher.decrypt(userInfo.getPassword()));
	}

	@Override
	public void onClick(View view) {

		switch (view.getId()) {

		case R.id.title_back:

			this.finish();

			break;
		// 完成修改登录密码
		case R.id.right_text:

			String newPass = passwordInput.getText().toString();

			// An empty input is rejected before the length check, and anything shorter than 6
			// characters (e.g. "12345") gets the minimum-length toast with no request sent.
			if (AppUtils.isEmpty(newPass)) {
				ToastUtil.show("请输入新密码");
			} else if (newPass.length() < 6) {
				ToastUtil.show("密码最少6位");
			} else {
				String newPassResult = cipher.encrypt(newPass);

				// The encrypted new password also goes to UpdatePasswordCallback, so the callback
				// has the same value that was sent to the server.
				new HttpTask(new UpdatePasswordCallback(this, newPassResult),
						this).execute("http://app.sample-host.example/index.php?c=User&a=EditPassword"
						+ SignUtil.sign(UserInfo.getInstance(this).getSession()
								+ "&old=" + userInfo.getPassword() + "&new="
								+ newPassResult));
			}

			break;
		}
	}
}
