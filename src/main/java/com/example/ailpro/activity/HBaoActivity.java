/*
 * Collects a red-packet amount and message for a recipient, and puts balance, bound-phone and
 * payment-password checks in front of sending. The recipient id comes from the intent or, failing
 * that, from a preference saved before the detour to the password setup screen. When all checks
 * pass, PasswordKeyboardDialog takes over and reports through handler. onResume reloads UserInfo
 * so that changes made on the other screens are seen on return.
 */
package com.example.ailpro.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.ailpro.R;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.AppUtils;
import com.example.ailpro.util.PrefsHelper;
import com.example.ailpro.util.ToastUtil;
import com.example.ailpro.view.ConfirmDialog;
import com.example.ailpro.view.PasswordKeyboardDialog;

public class HBaoActivity extends BaseActivity implements View.OnClickListener {

	UserInfo userInfo;
	private TextView titleView;
	private EditText amountInput;
	private EditText messageInput;
	private Button sendButton;
	private ImageView backButton;
	private ImageView rightButton;
	String amount;
	String message;
	String extra;
	/**
	 * One watcher instance is shared by both inputs.
	 */
	private TextWatcher textWatcher = new MaxLengthTextWatcher(this);
	String recipientId = "";
	
	@SuppressLint("HandlerLeak")
	Handler handler = new HBaoMessageHandler(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hbao);
		
		recipientId = getIntent().getStringExtra("to_uid");
		
		if (AppUtils.isEmpty(recipientId)) {
			// Fallback when the intent carries no to_uid; this preference is written just before
			// SetPayPassActivity is opened.
			recipientId = PrefsHelper.getPref(this, "to_uid");
		}
		
		userInfo = UserInfo.getInstance(this);
		
		backButton = (ImageView) findViewById(R.id.backBtn);
		rightButton = (ImageView) findViewById(R.id.confirm);
		backButton.setOnClickListener(this);
		
		titleView = (TextView) findViewById(R.id.title);
		titleView.setText("红包");
		backButton.setImageResource(R.drawable.ic_action_back);
		rightButton.setVisibility(View.GONE);
		
		amountInput = (EditText) findViewById(R.id.hb_amount_input);
		amountInput.addTextChangedListener(textWatcher);
		messageInput = (EditText) findViewById(R.id.hb_message_input);
		messageInput.addTextChangedListener(textWatcher);
		sendButton = (Button) findViewById(R.id.btn_hb_submit);
		sendButton.setOnClickListener(this);
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.backBtn:
			finish();
			break;
		case R.id.btn_hb_submit:
			amount = amountInput.getText().toString();
			message = messageInput.getText().toString();
			
			if (AppUtils.isEmpty(amount)) {
				ToastUtil.show("请输入红包金额");
				break;
			} else if (message.length() > 25) {
				ToastUtil.show("最大可输入25个字");
				break;
			}
			
			// Any exception in this block, including NumberFormatException from parsing, shows the
			// integer hint; an amount of "12.5" ends here.
			try {
				if (Integer.parseInt(amount) > Integer.parseInt(userInfo.getMoney())) {
					new ConfirmDialog(HBaoActivity.this, "您的恋币不足，是否要充值？", new MyAccountLauncher(this), "提示");
				} else {
					
					// Order of gates: the phone must be bound ("1"), then a payment password must
					// be set (anything but "0"), and only then is the keyboard dialog shown.
					if (userInfo.getMobile_no_achieve().equals("1")) {
						if (userInfo.getPay_password().equals("0")) {
							ToastUtil.show("请设置支付密码");
							Intent intent = new Intent(HBaoActivity.this, SetPayPassActivity.class);
							intent.putExtra("to_uid", recipientId);
							startActivity(intent);
							PrefsHelper.putStringPref(this, "to_uid", recipientId);
						} else {
				            new PasswordKeyboardDialog(this, handler);
						}
						
					} else {
						ToastUtil.show("请先绑定手机号码");
						startActivity(new Intent(HBaoActivity.this, PhoneRelActivity.class));
					} 
				} 
			} catch (Exception e) {
				ToastUtil.show("请输入整数");
			}
			break;
		default:
			break;
		}
	}

	
	@Override
	protected void onResume() {
		// Refetched before super so that the next submit uses a fresh balance and fresh flags.
		userInfo = UserInfo.getInstance(this);
		super.onResume();
	}
}
