/*
 * Collects a six-character payment password from a custom keypad and returns it to the calling
 * activity. Tapping the password row opens a KeypadDialog that is given this activity's handler.
 * The static handleKey applies one key press: it fills the next empty slot, or for "#" it clears
 * the last filled slot. The six TextViews show "*" and decide which slots count as filled, while
 * the typed characters are kept in the matching digit fields. When the sixth key arrives, the
 * digits are joined with "-" and sent back under the extra "pass" with RESULT_OK, and the activity
 * finishes.
 */
package com.example.ailpro.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.ailpro.R;
import com.example.ailpro.util.AppUtils;
import com.example.ailpro.view.KeypadDialog;

/**
 * 支付密码输入页
 */
public class PayPassActivity extends BaseActivity implements View.OnClickListener {
	
	private TextView titleText;
	private ImageView backButton;
	
	/**
	 * A slot counts as filled only when its TextView has text, which is "*" here; handleKey reads
	 * these views, not the digit strings, to find the next slot.
	 */
	TextView passDigit1;//密码的每一位
	TextView passDigit2;
	TextView passDigit3;
	TextView passDigit4;
	TextView passDigit5;
	TextView passDigit6;

	/**
	 * These hold the actual keys in slot order. digit1 to digit5 start as null and digit6 starts
	 * as "", and "#" resets each one to "".
	 */
	String digit1;//每一位的string
	String digit2;
	String digit3;
	String digit4;
	String digit5;
	String digit6 = "";
	private LinearLayout setPassLayout;

	InputMethodManager inputMethodManager;
	/**
	 * This handler is passed to every KeypadDialog opened from the password row.
	 */
	private Handler handler = new PayPassHandler(this);

	// 键盘输入："#" 删除最后一位，其余填入下一个空位，填满六位后返回密码
	static void handleKey(PayPassActivity activity, String key) {
		// Any key other than "#" goes into the first empty slot, checked from 1 to 6, so slots
		// always fill left to right.
		if (!key.equals("#")) {
			if (AppUtils.isEmpty(activity.passDigit1.getText().toString())) {
				activity.digit1 = key;
				activity.passDigit1.setText("*");
			} else if (AppUtils.isEmpty(activity.passDigit2.getText().toString())) {
				activity.digit2 = key;
				activity.passDigit2.setText("*");
			} else if (AppUtils.isEmpty(activity.passDigit3.getText().toString())) {
				activity.digit3 = key;
				activity.passDigit3.setText("*");
			} else if (AppUtils.isEmpty(activity.passDigit4.getText().toString())) {
				activity.digit4 = key;
				activity.passDigit4.setText("*");
			} else if (AppUtils.isEmpty(activity.passDigit5.getText().toString())) {
				activity.digit5 = key;
				activity.passDigit5.setText("*");
			} else {
				// This branch is reached once slots 1 to 5 are full. It fills slot 6 if it is
				// empty, then builds and returns the password whether or not slot 6 was just
				// filled.
				if (AppUtils.isEmpty(activity.passDigit6.getText().toString())) {
					activity.digit6 = key;
					activity.passDigit6.setText("*");
				}
				// For example, the keys 1,2,3,4,5,6 give "1-2-3-4-5-6", and the caller receives
				// this under "pass".
				String pass = new StringBuilder(String.valueOf(activity.digit1)).append("-").append(activity.digit2).append("-")
						.append(activity.digit3).append("-").append(activity.digit4).append("-").append(activity.digit5).append("-")
						.append(activity.digit6).toString();
				Intent intent = new Intent();
				intent.putExtra("pass", pass);
				activity.setResult(RESULT_OK, intent);
				activity.finish();
			}
		} else if (!AppUtils.isEmpty(activity.passDigit6.getText().toString())) {
			activity.digit6 = "";
			activity.passDigit6.setText("");
		} else if (!AppUtils.isEmpty(activity.passDigit5.getText().toString())) {
			activity.digit5 = "";
			activity.passDigit5.setText("");
		} else if (!AppUtils.isEmpty(activity.passDigit4.getText().toString())) {
			activity.digit4 = "";
			activity.passDigit4.setText("");
		} else if (!AppUtils.isEmpty(activity.passDigit3.getText().toString())) {
			activity.digit3 = "";
			activity.passDigit3.setText("");
		} else if (!AppUtils.isEmpty(activity.passDigit2.getText().toString())) {
			activity.digit2 = "";
			activity.passDigit2.setText("");
		} else if (!AppUtils.isEmpty(activity.passDigit1.getText().toString())) {
			activity.digit1 = "";
			activity.passDigit1.setText("");
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_paypass);
		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		
		backButton = (ImageView) findViewById(R.id.back_button);
		backButton.setOnClickListener(this);
		titleText = (TextView) findViewById(R.id.title_text);
		titleText.setText("输入密码");

		setPassLayout = (LinearLayout) findViewById(R.id.pass_layout);
		setPassLayout.setOnClickListener(this);
		passDigit1 = (TextView) findViewById(R.id.pass_digit1);
		passDigit2 = (TextView) findViewById(R.id.pass_digit2);
		passDigit3 = (TextView) findViewById(R.id.pass_digit3);
		passDigit4 = (TextView) findViewById(R.id.pass_digit4);
		passDigit5 = (TextView) findViewById(R.id.pass_digit5);
		passDigit6 = (TextView) findViewById(R.id.pass_digit6);
		
		// The system keyboard is hidden for every slot so that input comes only from the keypad
		// dialog.
		inputMethodManager.hideSoftInputFromWindow(passDigit1.getWindowToken(), 0);
		inputMethodManager.hideSoftInputFromWindow(passDigit2.getWindowToken(), 0);
		inputMethodManager.hideSoftInputFromWindow(passDigit6.getWindowToken(), 0);
		inputMethodManager.hideSoftInputFromWindow(passDigit3.getWindowToken(), 0);
		inputMethodManager.hideSoftInputFromWindow(passDigit4.getWindowToken(), 0);
		inputMethodManager.hideSoftInputFromWindow(passDigit5.getWindowToken(), 0);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.pass_layout:
			// Each tap builds a new dialog.
			new KeypadDialog(this, handler);
			break;
		case R.id.back_button:
			finish();
			break;
		default:
			break;
		}
	}

}
