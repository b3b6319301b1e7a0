/*
 * Lets the user claim phone credit for a mobile number. Tapping the claim button checks the
 * entered number and then sends an HTTP request carrying the user's session and the number.
 * PhoneFreeCallback handles the reply.
 */
package com.example.ailpro.activity;

import android.content.Intent;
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
import cn.txplay.util.HttpTask;

/**
 * 话费领取
 */
public class PhoneFreeActivity extends BaseActivity implements View.OnClickListener {
	private TextView titleText;
	private ImageView backButton;
	
	private Button getFeeButton;
	EditText phoneEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_phonefree);
		
		backButton = (ImageView) findViewById(R.id.back_button);
		backButton.setOnClickListener(this);
		titleText = (TextView) findViewById(R.id.title_text);
		titleText.setText("话费领取");

		getFeeButton = (Button) findViewById(R.id.getfee_button);
		getFeeButton.setOnClickListener(this);
		phoneEdit = (EditText) findViewById(R.id.phone_edit);
		
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.back_button:
			finish();
			break;
		case R.id.help_text:
			intent = new Intent(this,HelpCenterActivity.class);
			startActivity(intent);
			break;
		case R.id.getfee_button:
			String phone = phoneEdit.getText().toString();
			// The checks run in order: an empty field gives one message, a malformed number gives
			// another, and only a number that passes AppUtils.isPhoneNumber goes on to the
			// request.
			if (AppUtils.isEmpty(phone)) {
				ToastUtil.show("请输入电话号码");
			}else if (!AppUtils.isPhoneNumber(phone)) {
				ToastUtil.show("请输入正确的电话号码");
			}else {
				// The session string from UserInfo is appended to the request URL as-is, followed
				// by the mobile parameter. Unlike the other requests in this package, this one is
				// not passed through SignUtil.sign.
				String url = "http://app.service.example/index.php?c=Activity&a=GetPhoneFee" + UserInfo.getInstance(PhoneFreeActivity.this).getSession() + "&mobile=" + phone;
				HttpTask httpTask = new HttpTask(new PhoneFreeCallback(this), this);
				httpTask.request(url);
			}
			break;
		default:
			break;
		}
	}
	
}
