/*
 * Verifies a mobile number by SMS code for the matchmaker service. onClick validates the phone,
 * and also the code when verifying, then signs the session plus parameters with SignUtil. It sends
 * one of two HttpTask requests, and the callback for each receives the activity. The static
 * helpers take the activity as a parameter: requestHongLiang posts the service request for the uid
 * from the intent, and startCountdown locks the code button and starts a background thread.
 * canSendCode, countdownRunning and countdownSeconds hold the countdown state.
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

public class HnPhoneActivity extends BaseActivity implements View.OnClickListener {

	private ImageView backButton;
	private TextView titleView;
	private TextView rightLabel;
	private EditText phoneInput;
	private EditText codeInput;
	private Button verifyButton;
	Button getCodeButton;
	/**
	 * Cleared only by startCountdown in this class; while false, the get-code button does nothing.
	 */
	boolean canSendCode = true;
	boolean countdownRunning = true;
	/**
	 * Starting length of the countdown, in seconds.
	 */
	int countdownSeconds = 60;
	String uid = "";
	String phone;
	String code;

	@SuppressLint("HandlerLeak")
	Handler handler = new HnPhoneHandler(this);

	// Requests the matchmaker service for the user passed in the intent
	static void requestHongLiang(HnPhoneActivity activity) {
		// This query is built without SignUtil, unlike the two verification requests; type=3 and
		// the uid from the intent follow the session string.
		String hongLiangUrl = "http://app.sample.example/index.php?c=Index&a=HongLiang" + UserInfo.getInstance(activity).getSession()
				+ "&type=3&uid=" + activity.uid;
		HttpTask task = new HttpTask(new HongLiangSuccessCallback(activity), activity);
		task.request(hongLiangUrl);
	}

	static void startCountdown(HnPhoneActivity activity) {
		// Both flags are set before the thread starts, so a second tap is ignored at once.
		activity.canSendCode = false;
		activity.countdownRunning = true;
		new Thread(new CountdownRunnable(activity)).start();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hn_phone);

		uid = this.getIntent().getStringExtra("uid");

		backButton = (ImageView) findViewById(R.id.backBtn);
		backButton.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.title);
		titleView.setText("红娘服务");
		rightLabel = (TextView) findViewById(R.id.confirm);
        rightLabel.setVisibility(View.GONE);
		
		phoneInput = (EditText) findViewById(R.id.input);
		phoneInput.setInputType(InputType.TYPE_CLASS_PHONE);
		phoneInput.setHint("请输入手机号码");
		codeInput = (EditText) findViewById(R.id.check_code_input);
		getCodeButton = (Button) findViewById(R.id.btn_get_code);
		verifyButton = (Button) findViewById(R.id.btn_verify);
		verifyButton.setVisibility(View.VISIBLE);
		
		getCodeButton.setOnClickListener(this);
		verifyButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.backBtn:
			finish();
			break;

		case R.id.btn_get_code:
			if (!canSendCode) {
				break;
			}
			phone = phoneInput.getText().toString();
			code = codeInput.getText().toString();
			
			if (AppUtils.isEmpty(phone)) {
				ToastUtil.show("输入手机号码");
				break;
			} else if (!AppUtils.isPhoneNumber(phone)) {
				ToastUtil.show("输入正确手机号码");
				break;
			} 
			
			// Only the session and mobile are signed. The countdown is not started in this branch;
			// it starts only through startCountdown.
			String checkCodeUrl = "http://app.sample.example/index.php?c=UserFaith&a=SendVerifyCode" + SignUtil.sign(UserInfo.getInstance(this).getSession() 
					+ "&mobile=" + phone);
			HttpTask task = new HttpTask(new HnVerifyCallback(this), this);
			task.request(checkCodeUrl);

			break;

		case R.id.btn_verify:
			phone = phoneInput.getText().toString();
			code = codeInput.getText().toString();

			if (AppUtils.isEmpty(phone)) {
				ToastUtil.show("输入手机号码");
				break;
			} else if (!AppUtils.isPhoneNumber(phone)) {
				ToastUtil.show("输入正确手机号码");
				break;
			} else if (AppUtils.isEmpty(code)) {
				ToastUtil.show("输入验证码");
				break;
			} 
			
			// Session, mobile and code are signed together, and the result follows the action
			// parameter directly.
			String verifyHnUrl = "http://app.sample.example/index.php?c=UserFaith&a=VerifyMobile" + SignUtil.sign(UserInfo.getInstance(this).getSession() + "&mobile=" + phone +
					"&code=" + code);
			HttpTask task1 = new HttpTask(new HnCallResultListener(this), this);
			task1.request(verifyHnUrl);
			break;
		default:
			break;
		}

	}

}
