/*
 * Prepaid-card recharge screen. The payment parameters arrive as intent extras and are kept in
 * fields. The user enters a card number and password, and submit passes everything to
 * PaymentManager together with this activity's handler, whose CarkPayHandler receives the outcome.
 * Both inputs must be non-empty before the loading dialog appears and the payment starts.
 */
package com.example.ailpro.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.ailpro.util.AppUtils;
import com.example.ailpro.util.ToastUtil;
import com.example.ailpro.view.LoadingDialogHelper;
import com.wmlover.R;

import cn.txplay.util.Logger;

public class CarkPayActivity extends BaseActivity implements OnClickListener
{
	String type; // 支付类别
	String value; // 支付金额

	String cardNumber; // 充值卡号
	String cardPassword; // 充值卡密码
	EditText cardNumberInput; // 卡号输入
	EditText passwordInput; // 密码输入
	String payType;	//支付渠道
	String eitemId;	//计费点编号
	String itemEnums;	//支付数量
	
	private ImageView backButton;//返回键
	private TextView titleText;
	private TextView submitButton;
	@SuppressLint("HandlerLeak")
	public Handler handler = new CarkPayHandler(this);

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.head_left:
			finish();
			break;
		case R.id.head_right:
			cardNumber = cardNumberInput.getText().toString();
			cardPassword = passwordInput.getText().toString();

			if (AppUtils.isEmpty(cardNumber))
			{
				ToastUtil.show("请输卡号");
				return;
			}
			if (AppUtils.isEmpty(cardPassword))
			{
				ToastUtil.show("请输卡号密码");
				return;
			}
			LoadingDialogHelper.showLoadingWithCancel(CarkPayActivity.this, "示例加载中...", true);

			// itemEnums is parsed only here, so a missing or non-numeric enums extra throws
			// NumberFormatException on submit.
			new PaymentManager().init(this, handler).payByCard(payType, eitemId, Integer.parseInt(itemEnums), type,value, cardNumber, cardPassword);

			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_card_pay);

		// Extras are read once on create; a missing extra leaves its field null.
		type = this.getIntent().getStringExtra("type");
		value = this.getIntent().getStringExtra("val");
		payType = this.getIntent().getStringExtra("paytype");
		eitemId = this.getIntent().getStringExtra("eitemid");
		itemEnums = this.getIntent().getStringExtra("enums");

		Logger.log(BaseActivity.testTag, "mtype:---" + type);
		Logger.log(BaseActivity.testTag, "mval:---" + value);

		backButton = (ImageView) findViewById(R.id.head_left);
		backButton.setOnClickListener(this);
		titleText = (TextView) findViewById(R.id.head_tv);
		titleText.setText("充值卡充值");
		submitButton = (TextView) findViewById(R.id.head_right);
		submitButton.setOnClickListener(this);
		submitButton.setText("提交");
		cardNumberInput = (EditText) findViewById(R.id.card_number);
		passwordInput = (EditText) findViewById(R.id.card_pwd);

		// Both inputs start empty each time the screen is created.
		cardNumberInput.setText("");
		passwordInput.setText("");
	}
}
