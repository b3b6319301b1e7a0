/*
 * Six-digit pay-password keypad. pressKey posts each key to the handler as message 5, and
 * inputDigit fills or clears six slots from left to right, lighting matching dot views; a full
 * entry is posted as message 2 with the joined password. When the user has no pay password
 * (getPay_password is "0"), the password must be entered twice and is posted only if both entries
 * match. Otherwise the first full entry is posted, and the confirm button, which posts message 3,
 * is shown. savePayPassword encrypts the password with StringCipher and sends it with the signed
 * session.
 */
package com.example.ailpro.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.txplay.util.StringCipher;
import cn.txplay.util.HttpTask;
import cn.txplay.util.Logger;
import cn.txplay.util.SignUtil;

import com.example.ailpro.R;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.AppUtils;
import com.example.ailpro.util.ToastUtil;

public class SetPayPassActivity extends BaseActivity implements View.OnClickListener{

	UserInfo userInfo;
	private ImageView backButton;
	private TextView titleView,headerView;
	private TextView confirmButton;
	private LinearLayout hiddenLayout,deleteLayout;
	Context context;
	InputMethodManager inputMethodManager;
    TextView dot1, dot2, dot3, dot4, dot5, dot6,
			key0,key1,key2,key3,key4,key5,key6,key7,key8,key9;
    //设置支付密码，记录6位密码各位是否已输入
	   boolean hasDigit1;
	   boolean hasDigit2;
	   boolean hasDigit3;
	   boolean hasDigit4;
	   boolean hasDigit5;
	   /**
	    * digit1 to digit5 start null and clearInput leaves them as they are; this is harmless
	    * because each slot's flag is set only after its string is written, and the join reads them
	    * only when all six flags are set.
	    */
	   String digit1;
       String digit2;
	   String digit3;
	   String digit4;
	   String digit5;
       /**
        * Starts empty and is reset to "" on delete; it is written again before any later join
        * reads it.
        */
       String digit6 = "";
	   boolean hasDigit6 = false;

	   //设置支付密码时第一次输入的密码，用于与第二次输入比对
	   String firstPassword;
	   
	   /**
	    * The joined six-character entry; reset to "" after a first entry is stored or after a
	    * mismatch.
	    */
	   String password;
	@SuppressLint("HandlerLeak") 
    Handler handler = new PayPassHandler2(SetPayPassActivity.this);;
	
	/**
	 * Resets all six flags and dots so the next key lands in slot one. It is called after the
	 * first of two entries and after a mismatch.
	 */
	final void clearInput() {
		hasDigit1 = false;
	    hasDigit2 = false;
		hasDigit3 = false;
		hasDigit4 = false;
		hasDigit5 = false;
		hasDigit6 = false;
		
		dot1.setBackgroundResource(R.drawable.dotview_unselect);
		dot2.setBackgroundResource(R.drawable.dotview_unselect);
		dot3.setBackgroundResource(R.drawable.dotview_unselect);
		dot4.setBackgroundResource(R.drawable.dotview_unselect);
		dot5.setBackgroundResource(R.drawable.dotview_unselect);
		dot6.setBackgroundResource(R.drawable.dotview_unselect);
			
	}

	// "#" 表示删除最后一位
	static void inputDigit(SetPayPassActivity activity, String digit) {
		// Any key other than "#" goes into the first empty slot, checked in order from 1 to 6.
		if (!digit.equals("#")) {
			if (!activity.hasDigit1) {
				activity.digit1 = digit;
				activity.hasDigit1 = true;
				activity.dot1.setBackgroundResource(R.drawable.dotview_select);
			} else if (!activity.hasDigit2) {
				activity.digit2 = digit;
				activity.hasDigit2 = true;
				activity.dot2.setBackgroundResource(R.drawable.dotview_select);
			} else if (!activity.hasDigit3) {
				activity.digit3 = digit;
				activity.hasDigit3 = true;
				activity.dot3.setBackgroundResource(R.drawable.dotview_select);
			} else if (!activity.hasDigit4) {
				activity.digit4 = digit;
				activity.hasDigit4 = true;
				activity.dot4.setBackgroundResource(R.drawable.dotview_select);
			} else if (!activity.hasDigit5) {
				activity.digit5 = digit;
				activity.hasDigit5 = true;
				activity.dot5.setBackgroundResource(R.drawable.dotview_select);
			} else {
				// Reaching this point means slots 1 to 5 are full. The sixth is filled only if it
				// is empty, and the password is joined and handled either way, so a key pressed
				// after six digits resends the same six digits unchanged.
				if (!activity.hasDigit6) {
					activity.digit6 = digit;
					activity.hasDigit6 = true;
					activity.dot6.setBackgroundResource(R.drawable.dotview_select);
				}
				// For example, keys 1, 2, 3, 4, 5, 6 join to "123456".
				activity.password = activity.digit1 + activity.digit2 + activity.digit3
						+ activity.digit4 + activity.digit5 + activity.digit6;
				Logger.log(BaseActivity.logTag, "密码：--******");
				// In set mode, the first full entry is held in firstPassword and the dots are
				// cleared, and the second entry is compared to it. A match posts message 2; a
				// mismatch clears both entries, so the user starts again from the first entry.
				if (activity.userInfo.getPay_password().equals("0")) {
					if (AppUtils.isEmpty(activity.firstPassword)) {
						activity.firstPassword = activity.password;
						activity.password = "";
						ToastUtil.show("请再次输入密码");
						activity.clearInput();
					} else if (activity.password.equals(activity.firstPassword)) {
						activity.handler.obtainMessage(2, activity.password).sendToTarget();
					} else {
						ToastUtil.show("两次的密码输入不一致，请重新输入！");
						activity.firstPassword = "";
						activity.password = "";
						activity.clearInput();
					}
				} else {
					// When a pay password already exists, the first full entry is posted at once,
					// with no repeat.
					activity.handler.obtainMessage(2, activity.password).sendToTarget();
				}
			}
		} else if (activity.hasDigit6) {
			activity.digit6 = "";
			activity.hasDigit6 = false;
			activity.dot6.setBackgroundResource(R.drawable.dotview_unselect);
		} else if (activity.hasDigit5) {
			activity.digit5 = "";
			activity.hasDigit5 = false;
			activity.dot5.setBackgroundResource(R.drawable.dotview_unselect);
		} else if (activity.hasDigit4) {
			activity.digit4 = "";
			activity.hasDigit4 = false;
			activity.dot4.setBackgroundResource(R.drawable.dotview_unselect);
		} else if (activity.hasDigit3) {
			activity.digit3 = "";
			activity.hasDigit3 = false;
			activity.dot3.setBackgroundResource(R.drawable.dotview_unselect);
		} else if (activity.hasDigit2) {
			activity.digit2 = "";
			activity.hasDigit2 = false;
			activity.dot2.setBackgroundResource(R.drawable.dotview_unselect);
		} else if (activity.hasDigit1) {
			activity.digit1 = "";
			activity.hasDigit1 = false;
			activity.dot1.setBackgroundResource(R.drawable.dotview_unselect);
		}
	}

	/**
	 * The password is encrypted with StringCipher before being added as payPassword, and the whole
	 * query, including the session, is passed through SignUtil.sign; PayPassCallback receives the
	 * HTTP result.
	 */
	static void savePayPassword(SetPayPassActivity activity, String payPassword) {
		StringCipher cipher = new StringCipher("PLACEHOLDER_KEY_");
		new HttpTask(new PayPassCallback(activity), activity)
				.request("http://app.datingapp.example/index.php?c=Payment&a=AddPayPassword"
				+ SignUtil.sign(UserInfo.getInstance(activity).getSession()
				+ "&payPassword=" + cipher.encrypt(payPassword)));
	}

	//已按下的按键数
	private int inputCount = 0;
	/**
	 * Counts a digit up or a delete down, then posts the key as message 5, so keys are processed
	 * one at a time in the order they reach the handler's queue.
	 */
	private void pressKey(String n) {
		if(!n.equals("#")){
			 inputCount ++;
		}else{
			inputCount --;
		}
		handler.obtainMessage(5, n).sendToTarget();
		
	}
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.backButton:
			finish();
			break;
		case R.id.key0:
			pressKey("0");
			break;
		case R.id.key1:
			pressKey("1");
			break;
		case R.id.key2:
			pressKey("2");
			break;
		case R.id.key3:
			pressKey("3");
			break;
		case R.id.key4:
			pressKey("4");
			break;
		case R.id.key5:
			pressKey("5");
			break;
		case R.id.key6:
			pressKey("6");
			break;
		case R.id.key7:
			pressKey("7");
			break;
		case R.id.key8:
			pressKey("8");
			break;
		case R.id.key9:
			pressKey("9");
			break;
		case R.id.deleteLayout:
			pressKey("#");
			break;
		case R.id.confirmbutton:
			// Confirm posts message 3 with an empty string; onCreate makes this button visible
			// only when a pay password already exists.
			handler.obtainMessage(3, "").sendToTarget();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.paypassactivity);
		context = SetPayPassActivity.this;
		userInfo = UserInfo.getInstance(this);
		inputMethodManager = (InputMethodManager) this
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		
		backButton = (ImageView) findViewById(R.id.backButton);
		backButton.setOnClickListener(this);
		headerView = (TextView) findViewById(R.id.titleview);
		titleView = (TextView) findViewById(R.id.txt1);
		titleView.setText("保存");
		titleView.setVisibility(View.GONE);
		hiddenLayout = (LinearLayout) findViewById(R.id.hiddenLayout);
		hiddenLayout.setOnClickListener(this);
		dot1 = (TextView) findViewById(R.id.dot1);
		dot2 = (TextView) findViewById(R.id.dot2);
		dot3 = (TextView) findViewById(R.id.dot3);
		dot4 = (TextView) findViewById(R.id.dot4);
		dot5 = (TextView) findViewById(R.id.dot5);
		dot6 = (TextView) findViewById(R.id.dot6);
		// The on-screen keys are the only input, so the soft keyboard is hidden for the window
		// that holds the dots.
		inputMethodManager.hideSoftInputFromWindow(
				dot1.getWindowToken(), 0);
		inputMethodManager.hideSoftInputFromWindow(
				dot2.getWindowToken(), 0);
		inputMethodManager.hideSoftInputFromWindow(
				dot6.getWindowToken(), 0);
		inputMethodManager.hideSoftInputFromWindow(
				dot3.getWindowToken(), 0);
		inputMethodManager.hideSoftInputFromWindow(
				dot4.getWindowToken(), 0);
		inputMethodManager.hideSoftInputFromWindow(
				dot5.getWindowToken(), 0);
		
		key0 = (TextView) findViewById(R.id.key0);
		key1 = (TextView) findViewById(R.id.key1);
		key2 = (TextView) findViewById(R.id.key2);
		key3 = (TextView) findViewById(R.id.key3);
		key4 = (TextView) findViewById(R.id.key4);
		key5 = (TextView) findViewById(R.id.key5);
		key6 = (TextView) findViewById(R.id.key6);
		key7 = (TextView) findViewById(R.id.key7);
		key8 = (TextView) findViewById(R.id.key8);
		key9 = (TextView) findViewById(R.id.key9);
		// Each key shows the same digit that onClick passes to pressKey for its id.
		key0.setText("0");
		key1.setText("1");
		key2.setText("2");
		key3.setText("3");
		key4.setText("4");
		key5.setText("5");
		key6.setText("6");
		key7.setText("7");
		key8.setText("8");
		key9.setText("9");
		key0.setTextColor(Color.parseColor("#000000"));
		key1.setTextColor(Color.parseColor("#000000"));
		key2.setTextColor(Color.parseColor("#000000"));
		key3.setTextColor(Color.parseColor("#000000"));
		key4.setTextColor(Color.parseColor("#000000"));
		key5.setTextColor(Color.parseColor("#000000"));
		key6.setTextColor(Color.parseColor("#000000"));
		key7.setTextColor(Color.parseColor("#000000"));
		key8.setTextColor(Color.parseColor("#000000"));
		key9.setTextColor(Color.parseColor("#000000"));
		deleteLayout = (LinearLayout) findViewById(R.id.deleteLayout);
		confirmButton = (TextView) findViewById(R.id.confirmbutton);
		key0.setOnClickListener(this);
		key1.setOnClickListener(this);
		key2.setOnClickListener(this);
		key3.setOnClickListener(this);
		key4.setOnClickListener(this);
		key5.setOnClickListener(this);
		key6.setOnClickListener(this);
		key7.setOnClickListener(this);
		key8.setOnClickListener(this);
		key9.setOnClickListener(this);
		deleteLayout.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		// "0" means no pay password yet, which starts set mode: two entries and no confirm button.
		// Otherwise the title asks for the existing password and confirm is shown.
		if(userInfo.getPay_password().equals("0")){
			headerView.setText("设置支付密码");
			confirmButton.setVisibility(View.GONE);
		}else{
			headerView.setText("输入支付密码");
			confirmButton.setVisibility(View.VISIBLE);
		}
	}

}
