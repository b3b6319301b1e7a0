/*
 * Verifies the user's mobile number in two steps. The code button validates the number and asks
 * the server to send a verification code. The submit text then sends the number and the entered
 * code for checking. Both requests append the session to their own parameters, sign the result
 * with SignUtil, and send it through HttpTask. Separate callbacks handle the two replies.
 * startCountdown blocks the code button and runs CountdownRunnable2 on a new thread.
 */
package com.example.ailpro.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.ailpro.R;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.AppUtils;
import com.example.ailpro.util.ToastUtil;
import cn.txplay.util.HttpTask;
import cn.txplay.util.SignUtil;

/**
 * 手机认证
 */
public class PhoneRelActivity extends BaseActivity implements View.OnClickListener {

	private TextView titleText;
	private ImageView backButton;
	
	private TextView submitText;
	private EditText phoneEdit;
	private EditText codeEdit;
	Button txt_getPhoneNumber;
	/**
	 * Despite its name, this flag gates the code button: while it is false, taps on that button
	 * are ignored. The submit text does not check it.
	 */
	boolean canSubmit = true;
	boolean canSendCode = true;
	/**
	 * The countdown starts at 60.
	 */
	int countdownSeconds = 60;

	String phone;
	String code;

	@SuppressLint("HandlerLeak")
	Handler handler = new PhoneRelHandler(this);

	/**
	 * This clears canSubmit before starting the thread, so a second tap cannot start another code
	 * request while the countdown runs.
	 */
	static void startCountdown(PhoneRelActivity activity) {
		activity.canSubmit = false;
		activity.canSendCode = true;
		new Thread(new CountdownRunnable2(activity)).start();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_phonerel);

		backButton = (ImageView) findViewById(R.id.back_image);
		backButton.setOnClickListener(this);
		titleText = (TextView) findViewById(R.id.title_text);
		titleText.setText("手机认证");

		submitText = (TextView) findViewById(R.id.submit_text);
		submitText.setOnClickListener(this);
		submitText.setText("提交");
		
		
		phoneEdit = (EditText) findViewById(R.id.mobile_edit);
		phoneEdit.setInputType(InputType.TYPE_CLASS_PHONE);
		
		codeEdit = (EditText) findViewById(R.id.code_edit);
		
		txt_getPhoneNumber = (Button) findViewById(R.id.code_button);
		txt_getPhoneNumber.setOnClickListener(this);
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_image:
			finish();
			break;
		case R.id.submit_text:
			phone = phoneEdit.getText().toString();
			code = codeEdit.getText().toString();
			// The phone number is checked for empty and then for format before the code is
			// checked. Only the first failing check shows a message.
			if (AppUtils.isEmpty(phone)) {
				ToastUtil.show("输入手机号码");
			}else if (!AppUtils.isPhoneNumber(phone)) {
				ToastUtil.show("输入正确手机号码");
			}else if (AppUtils.isEmpty(code)) {
				ToastUtil.show("输入验证码");
			}else {
				// The query is the session, then mobile, then code. It is signed as a whole, and
				// the signed string is appended straight to the endpoint URL.
				String paramString = UserInfo.getInstance(this).getSession() + "&mobile=" + phone +"&code=" + code;
				String paramString1 = SignUtil.sign(paramString);
				HttpTask httpTask  = new HttpTask(new PhoneRelResultCallback(this), this);
				httpTask.request("http://app.service.example/index.php?c=UserFaith&a=VerifyMobile" + paramString1);
			}
			break;
		case R.id.code_button:
			// Taps are ignored while a countdown is running, meaning startCountdown has cleared
			// canSubmit.
			if (!canSubmit) {
				break;
			}
			phone = phoneEdit.getText().toString();
			code = codeEdit.getText().toString();
			if (AppUtils.isEmpty(phone)) {
				ToastUtil.show("输入手机号码");
			}else if (!AppUtils.isPhoneNumber(phone)) {
				ToastUtil.show("输入正确手机号码");
			}else {
				// Requesting a code needs only the session and the mobile number. The code field
				// is read above but not sent.
				String paramString = UserInfo.getInstance(this).getSession() + "&mobile=" + phone;
				String paramString1 = SignUtil.sign(paramString);
				HttpTask httpTask  = new HttpTask(new PhoneRelResultCallback2(this), this);
				httpTask.request("http://app.service.example/index.php?c=UserFaith&a=SendVerifyCode" + paramString1);
			}
			break;
		default:
			break;
		}
	}

}
