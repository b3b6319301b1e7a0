/*
 * Lets the user change the payment password by entering the old and the new one. The button
 * handler checks both fields in a fixed order and shows a toast for the first failure. When both
 * pass, it encrypts them with the shared StringCipher and sends them, signed with the session, to
 * the EditPayPassword endpoint. The result goes to UpdatePayPasswordCallback.
 */
package com.example.ailpro.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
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

/** 修改支付密码
 */
public class UpdataPayPassActivity extends BaseActivity implements
		View.OnClickListener {

	private ImageView backButton;
	private TextView titleView;
	
	private EditText oldPassInput;
	private EditText newPassInput;
	
	private Button submitButton;

	StringCipher cipher;
	UserInfo userInfo;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.info_edit_pay2_activity);

		userInfo = UserInfo.getInstance(this);
		// Uses the same key as the login-password and user-info screens, so encrypted values match
		// across them.
		cipher = new StringCipher("CHANGE_ME_16BYTE");
		
		this.backButton = (ImageView) this.findViewById(R.id.title_back);
		this.backButton.setOnClickListener(this);

		this.titleView = (TextView) this.findViewById(R.id.title_text);
		this.titleView.setText("修改支付密码");

		this.oldPassInput = (EditText) this
				.findViewById(R.id.info_left);
		this.newPassInput = (EditText) this
				.findViewById(R.id.info_right);
		this.submitButton = (Button) this
				.findViewById(R.id.btn_pay_confirm);
		
		this.submitButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {

		switch (view.getId()) {

		case R.id.title_back:

			this.finish();

			break;
		
		case R.id.btn_pay_confirm:

			String oldPass = oldPassInput.getText().toString();
			String newPass = newPassInput.getText().toString();
			
			// Checks run old-empty, old-length, new-empty, new-length, so "12345" as the old
			// password gets the old-password toast before the new field is looked at.
			if (AppUtils.isEmpty(oldPass)) {
				ToastUtil.show("请输入原密码");
			} else if (oldPass.length() < 6) {
				ToastUtil.show("原密码最少6位");
			} else if (AppUtils.isEmpty(newPass)) {
				ToastUtil.show("请输入新密码");
			} else if (newPass.length() < 6) {
				ToastUtil.show("新密码最少6位");
			} else {
				
				// Unlike the login-password screen, the old value comes from user input and is
				// encrypted here rather than read from UserInfo.
				String oldPassResult = cipher.encrypt(oldPass);
				String newPassResult = cipher.encrypt(newPass);

				// The encrypted new password is handed to UpdatePayPasswordCallback along with the
				// activity.
				new HttpTask(new UpdatePayPasswordCallback(this, newPassResult),
						this).execute("http://app.sample-host.example/index.php?c=Payment&a=EditPayPassword"
						+ SignUtil.sign(UserInfo.getInstance(this).getSession()
								+ "&old=" + oldPassResult + "&new="
								+ newPassResult));
			}

			break;
		}
	}
}
