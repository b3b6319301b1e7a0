/*
 * Shows a bottom-anchored, full-width custom keypad dialog for entering a six-digit code. Each key
 * tap goes through pressKey, which posts the key to KeyboardHandler. That handler owns the slot
 * logic and, after six digits, sends the joined code to resultHandler as what 2. The confirm
 * button sends what 3 with an empty string to resultHandler, and cancel dismisses the keypad. As
 * in GridPickerDialog, the displayed window is the inner dialog field, not this Dialog.
 */
package com.example.ailpro.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.ailpro.R;
import com.example.ailpro.activity.BaseActivity;

public final class PasswordKeyboardDialog extends Dialog implements
		View.OnClickListener {

	private TextView key0;
	private TextView key1;
	private TextView key2;
	private TextView key3;
	private TextView key4;
	private TextView key5;
	private TextView key6;
	private TextView key7;
	private TextView key8;
	private TextView key9;
	private TextView cancelButton;
	private TextView confirmButton;
	private LinearLayout deleteLayout;
	private LinearLayout topLayout;

	Dialog dialog;
	Context context;
	Handler resultHandler;
	InputMethodManager inputMethodManager;

	/**
	 * One display view per slot; its background is the only visible sign of whether the slot is
	 * filled.
	 */
	TextView digitView1, digitView2, digitView3, digitView4, digitView5,
			digitView6;

	/**
	 * KeyboardHandler reads and writes these slots: slotN being true means digitN holds a key.
	 * digit1 to digit5 start null and digit6 starts "", but each is set before all six are joined.
	 */
	boolean slot1Filled, slot2Filled, slot3Filled, slot4Filled, slot5Filled;
	String digit1, digit2, digit3, digit4, digit5;
	/**
	 * Holds the last completed code, written by KeyboardHandler.
	 */
	String password;

	String digit6 = "";

	boolean slot6Filled = false;
	/**
	 * A net count of taps: +1 for each digit and -1 for each delete. It has no bounds and is not
	 * reset when a code completes.
	 */
	private int digitCount = 0;

	/**
	 * Created at field initialization, so it exists before the constructor attaches any click
	 * listener that posts to it.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new KeyboardHandler(this);

	public PasswordKeyboardDialog(Context context, Handler handler) {
		super(context);
		this.context = context;
		this.resultHandler = handler;
		inputMethodManager = ((InputMethodManager) context
				.getSystemService(Context.INPUT_METHOD_SERVICE));
		dialog = new Dialog(this.context, R.style.CustomDialog);
		dialog.setContentView(R.layout.passkeyboardlayout);
		Window window = dialog.getWindow();

		// The top layout is routed to onClick, but the switch has no case for its id, so taps
		// there do nothing.
		topLayout =(LinearLayout) dialog.findViewById(R.id.t_topLayout);
		topLayout.setOnClickListener(this);
		digitView1 = (TextView) dialog.findViewById(R.id.t_passwordText1);
		digitView2 = (TextView) dialog.findViewById(R.id.t_passwordText2);
		digitView3 = (TextView) dialog.findViewById(R.id.t_passwordText3);
		digitView4 = (TextView) dialog.findViewById(R.id.t_passwordText4);
		digitView5 = (TextView) dialog.findViewById(R.id.t_passwordText5);
		digitView6 = (TextView) dialog.findViewById(R.id.t_passwordText6);

		// Hides the system soft keyboard so the custom keypad is the only source of input.
		inputMethodManager.hideSoftInputFromWindow(digitView1.getWindowToken(),
				0);
		inputMethodManager.hideSoftInputFromWindow(digitView2.getWindowToken(),
				0);
		inputMethodManager.hideSoftInputFromWindow(
				digitView6.getWindowToken(), 0);
		inputMethodManager.hideSoftInputFromWindow(digitView3.getWindowToken(),
				0);
		inputMethodManager.hideSoftInputFromWindow(digitView4.getWindowToken(),
				0);
		inputMethodManager.hideSoftInputFromWindow(digitView5.getWindowToken(),
				0);

		key0 = (TextView) dialog.findViewById(R.id.t_zeroText);

		key1 = (TextView) dialog.findViewById(R.id.t_oneText);

		key2 = (TextView) dialog.findViewById(R.id.t_twoText);

		key3 = (TextView) dialog.findViewById(R.id.t_threeText);

		key4 = (TextView) dialog.findViewById(R.id.t_fourText);

		key5 = (TextView) dialog.findViewById(R.id.t_fiveText);

		key6 = (TextView) dialog.findViewById(R.id.t_sixText);

		key7 = (TextView) dialog.findViewById(R.id.t_sevenText);

		key8 = (TextView) dialog.findViewById(R.id.t_eightText);

		key9 = (TextView) dialog.findViewById(R.id.t_nineText);

		cancelButton = (TextView) dialog.findViewById(R.id.t_cancelButton);
		cancelButton.setText("取消");

		deleteLayout = (LinearLayout) dialog.findViewById(R.id.t_deleteButton);

		confirmButton = (TextView) dialog.findViewById(R.id.t_expressButton);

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
		cancelButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		inputMethodManager = (InputMethodManager) this.context
				.getSystemService(Context.INPUT_METHOD_SERVICE);

		WindowManager.LayoutParams layoutParams = window
				.getAttributes();
		// Bottom-left gravity with x and y at 0 and the full screen width pins the keypad along
		// the bottom edge; an alpha of 0.9 makes the window slightly translucent.
		window.setGravity(Gravity.BOTTOM | Gravity.LEFT);
		layoutParams.x = 0;
		layoutParams.y = 0;
		layoutParams.width =BaseActivity.getScreenWidth(this.context);
		layoutParams.alpha=0.9f;
		window.setAttributes(layoutParams);
		window.setWindowAnimations(R.style.DialogWindowStyle);
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}

	/**
	 * "#" is the delete marker that KeyboardHandler recognizes; every other key is treated as a
	 * digit.
	 */
	private void pressKey(String key) {
		if (!key.equals("#")) {
			digitCount++;

		} else {
			digitCount--;

		}
		// The key is posted rather than handled directly, so the slot update runs on the handler's
		// looper after this click returns, in tap order.
		handler.obtainMessage(5, key).sendToTarget();

	}

	@Override
	public final void onClick(View view) {
		switch (view.getId()) {
		case R.id.t_zeroText:
			pressKey("0");
			break;
		case R.id.t_oneText:
			pressKey("1");
			break;
		case R.id.t_twoText:
			pressKey("2");
			break;
		case R.id.t_threeText:
			pressKey("3");
			break;
		case R.id.t_fourText:
			pressKey("4");
			break;
		case R.id.t_fiveText:
			pressKey("5");
			break;
		case R.id.t_sixText:
			pressKey("6");
			break;
		case R.id.t_sevenText:
			pressKey("7");
			break;
		case R.id.t_eightText:
			pressKey("8");
			break;
		case R.id.t_nineText:
			pressKey("9");
			break;
		case R.id.t_deleteButton:
			pressKey("#");
			break;
		case R.id.t_cancelButton:
			dialog.dismiss();
			break;
		case R.id.t_expressButton:
			// Confirm sends no digits; the completed code has already reached resultHandler as
			// what 2.
			resultHandler.obtainMessage(3,"").sendToTarget();
			break;
		}

	}

}
