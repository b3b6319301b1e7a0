/*
 * Runs the withdrawal request screen. onCreate fires two HttpTask requests whose callbacks receive
 * the activity, binds the form views and shows the balance held by the UserInfo singleton. On
 * submit, onClick validates the balance and fields in a fixed order. It then builds a signed query
 * string with the holder name, card number and phone encrypted by cipher, and keeps that string in
 * signedParams before opening a ConfirmDialog that shows the payout amount. The address picker and
 * the bank picker report back through the shared handler.
 */
package com.example.ailpro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.ailpro.R;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.AppUtils;
import com.example.ailpro.util.ToastUtil;
import com.example.ailpro.view.BankPickerDialog;
import com.example.ailpro.view.ConfirmDialog;
import com.example.ailpro.view.wheel.AddressPicker;

import cn.txplay.util.StringCipher;
import cn.txplay.util.HttpTask;
import cn.txplay.util.SignUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class GetCashActivity extends BaseActivity implements View.OnClickListener {

	private ImageView backButton;
	private TextView titleView;

	private TextView submitButton;
	private EditText amountInput;
	private EditText cardNumberInput;
	private EditText holderNameInput;
	private EditText phoneInput;

	TextView recordView;
	TextView balanceView;
	UserInfo userInfo;
	ImageView helpButton;
	LinearLayout wheelLayout;
	TextView bankAreaView;
	String taxInfo;
	String bankInfo;
	String bankList;
	DecimalFormat moneyFormat;
	String signedParams;
	/**
	 * Encrypts the holder name, card number and phone before they go into the signed string; the
	 * amount and area are sent as typed.
	 */
	StringCipher cipher = new StringCipher("YOUR_16_CHAR_KEY");
	// share of the withdrawn coins that is actually paid out
    double cashRate = 0.65;
    /**
     * Raw list handed as is to BankPickerDialog; it starts empty, so the picker sees only what has
     * been added by the time of the click.
     */
    List records = new ArrayList();
    
    /**
     * One handler shared by AddressPicker and BankPickerDialog, so both deliver their results to
     * this activity as messages.
     */
    Handler handler = new GetCashMessageHandler(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_get_cash);
		
		// Two decimals with no forced leading digit, so 650 is shown as "650.00".
		moneyFormat = new DecimalFormat("#.00");
				
		// The session string is concatenated directly onto the query, with no separator added
		// here.
		String cashTaxUrl = "http://app.sample.example/index.php?c=Payment&a=CashTax" + UserInfo.getInstance(this).getSession();
		HttpTask task = new HttpTask(new CashTaxCallback(this), this);
		task.request(cashTaxUrl);
		
		String cashBankUrl = "http://app.sample.example/index.php?c=Payment&a=CashBank" + UserInfo.getInstance(this).getSession();
		HttpTask task1 = new HttpTask(new CashBankCallback(this), this);
		task1.request(cashBankUrl);
		
		userInfo = UserInfo.getInstance(this);
		backButton = (ImageView) findViewById(R.id.backBtn);
		backButton.setOnClickListener(this);
		
		
		titleView = (TextView) findViewById(R.id.title);
		submitButton = (TextView) findViewById(R.id.confirm);
		amountInput = (EditText) findViewById(R.id.get_coin_input);
		cardNumberInput = (EditText) findViewById(R.id.get_coin_card_input);
		holderNameInput = (EditText) findViewById(R.id.get_coin_name);
		bankAreaView = (TextView) findViewById(R.id.get_coin_area_input);
		phoneInput = (EditText) findViewById(R.id.get_coin_phone);
		recordView = (TextView) findViewById(R.id.get_coin_record);
		
		titleView.setText("提现申请");
		submitButton.setText("提交");
		submitButton.setOnClickListener(this);
		recordView = (TextView) findViewById(R.id.get_coin_record);
		recordView.setOnClickListener(this);
		
		phoneInput.setInputType(InputType.TYPE_CLASS_PHONE);
		
		balanceView = (TextView) findViewById(R.id.get_coin_balance);
		// The balance text is shown as stored; the same string is parsed as an integer on submit.
		balanceView.setText(userInfo.getMoney());
		
		helpButton = (ImageView) findViewById(R.id.help_btn);
		helpButton.setOnClickListener(this);
		
		wheelLayout = (LinearLayout) findViewById(R.id.wheel_4_layout);
		wheelLayout.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.backBtn:
			finish();
			break;
			
		case R.id.confirm:
            String amountStr = amountInput.getText().toString();
            String cardNo = cardNumberInput.getText().toString();
            String name = holderNameInput.getText().toString();
            String area = bankAreaView.getText().toString();
            String phoneStr = phoneInput.getText().toString();
            // Checks run in order and stop at the first failure: a balance of at least 500, then
            // an amount that is present and at least 500, then card number, holder name and area.
            // The amount is not compared with the balance here.
            if (Integer.parseInt(this.userInfo.getMoney()) < 500) {
            	ToastUtil.show("");
            	ToastUtil.show("你当前提现恋币不足500");
            } else if (AppUtils.isEmpty(amountStr)) {
                ToastUtil.show("请输入提现恋币");
            } else if (Integer.parseInt(amountStr) < 500) {
                ToastUtil.show("提现恋币不能少于500");
            } else if (AppUtils.isEmpty(cardNo)) {
                ToastUtil.show("请输入卡号");
            } else if (AppUtils.isEmpty(name)) {
                ToastUtil.show("请输入持卡人姓名");
            } else if (AppUtils.isEmpty(area)) {
                ToastUtil.show("请输入开户地");
            } else {
            	if (AppUtils.isEmpty(phoneStr)) {
                    ToastUtil.show("请输入您预留银行的手机号");
                    return;
                }
            	// The phone check sits inside the else and returns early, so a missing phone stops
            	// the click before anything is signed. The bank code is looked up from
            	// recordView's current text.
            	signedParams = SignUtil.sign("&price=" + amountStr 
            			+ "&account_bank=" + AppUtils.getBankCode(recordView.getText().toString()) 
            			+ "&account_name=" + cipher.encrypt(name) 
            			+ "&account_no=" + cipher.encrypt(cardNo) 
            			+ "&account_area=" + area 
            			+ "&account_phone=" + cipher.encrypt(phoneStr));
                // The dialog shows what will arrive, not what is deducted: 1000 coins × 0.65 =
                // 650, shown as "650.00". signedParams is kept on the activity rather than handed
                // to the dialog; the callback receives only the activity.
                new ConfirmDialog(this, moneyFormat.format(cashRate * Double.parseDouble(amountStr)) + "", new CashRequestCallback(this), "实际提现到账金额");
            }
            break;
            
		case R.id.help_btn:
			Intent h = new Intent(GetCashActivity.this, HelpCenterListActivity.class);
			h.putExtra("type", "7");
			startActivity(h);
			break;	
			
		case R.id.wheel_4_layout:
			AddressPicker addrPicker = new AddressPicker(GetCashActivity.this, handler);
			// Loads level 3 of the address data; the chosen area comes back through handler.
			addrPicker.loadData(3);
			break;	
			
		case R.id.get_coin_record:
			new BankPickerDialog(GetCashActivity.this, handler, records);
			break;	
			
		default:
			break;
		}
		
	}
	
	
	

}
