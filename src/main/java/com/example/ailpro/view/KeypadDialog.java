/*
 * Shows a numeric keypad sheet anchored to the bottom of the screen, with ten digit keys and a "#"
 * key. Each key press sends what 5 with the key's text as obj to the caller's Handler and adjusts
 * count, so the receiver sees every key in the order it was pressed. Key presses never close the
 * keypad; it closes only when the user touches outside it.
 */
package com.example.ailpro.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.ailpro.R;
import com.example.ailpro.activity.BaseActivity;

public final class KeypadDialog extends Dialog implements OnClickListener{
	Context context;
	Dialog dialog;
	private Handler handler;
	/**
	 * Net key count: it goes up by one per digit and down by one per "#". It has no lower bound,
	 * so it can go negative.
	 */
	private int count = 0;
	private TextView zeroKey;
	private TextView oneKey;
	private TextView twoKey;
	private TextView threeKey;
	private TextView fourKey;
	private TextView fiveKey;
	private TextView sixKey;
	private TextView sevenKey;
	private TextView eightKey;
	private TextView nineKey;
	/**
	 * The "#" key is a LinearLayout, not a TextView, so it needs its own field type and cast.
	 */
	private LinearLayout hashKey;
	
	public KeypadDialog(Context ctx, Handler h)
	{
		super(ctx);
		context = ctx;
		handler = h;
		dialog = new Dialog(context,R.style.DialogTheme);
		dialog.setContentView(R.layout.dialog_keypad);
		zeroKey = (TextView) dialog.findViewById(R.id.zerokey);
		oneKey = (TextView) dialog.findViewById(R.id.onekey);
		twoKey = (TextView) dialog.findViewById(R.id.twokey);
		threeKey = (TextView) dialog.findViewById(R.id.threekey);
		fourKey = (TextView) dialog.findViewById(R.id.fourkey);
		fiveKey = (TextView) dialog.findViewById(R.id.fivekey);
		sixKey = (TextView) dialog.findViewById(R.id.sixkey);
		sevenKey = (TextView) dialog.findViewById(R.id.sevenkey);
		eightKey = (TextView) dialog.findViewById(R.id.eightkey);
		nineKey = (TextView) dialog.findViewById(R.id.ninekey);
		hashKey = (LinearLayout) dialog.findViewById(R.id.hashkey);
		zeroKey.setOnClickListener(this);
		oneKey.setOnClickListener(this);
		twoKey.setOnClickListener(this);
		threeKey.setOnClickListener(this);
		fourKey.setOnClickListener(this);
		fiveKey.setOnClickListener(this);
		sixKey.setOnClickListener(this);
		sevenKey.setOnClickListener(this);
		eightKey.setOnClickListener(this);
		nineKey.setOnClickListener(this);
		hashKey.setOnClickListener(this);
		Window dialogWindow = dialog.getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		dialogWindow.setGravity(Gravity.LEFT | Gravity.BOTTOM);
		lp.x = 0;
		lp.y = 0;
		lp.width = BaseActivity.getScreenWidth(context);
		// Height is 60% of the screen height, so a 1280-pixel screen gives 768.
		lp.height = (int) (BaseActivity.getScreenHeight(context) * 0.6);
		// Fully opaque, unlike the 0.9 alpha of the other bottom sheets.
		lp.alpha = 1.0f;
		dialogWindow.setAttributes(lp);
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}
	
	/**
	 * For example, pressing 4, 2 and then # leaves count at 1 and posts "4", "2", "#" in that
	 * order.
	 */
	private void appendKey(String key)
	{
		if(!key.equals("#"))
		count ++;
		else
		count --;
		// The message is posted after count changes, and the Handler receives only the key, not
		// count.
		handler.obtainMessage(5, key).sendToTarget();
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.onekey:
			appendKey("1");
			break;
		case R.id.twokey:
			appendKey("2");
			break;
		case R.id.threekey:
			appendKey("3");
			break;
		case R.id.fourkey:
			appendKey("4");
			break;
		case R.id.fivekey:
			appendKey("5");
			break;
		case R.id.sixkey:
			appendKey("6");
			break;
		case R.id.sevenkey:
			appendKey("7");
			break;
		case R.id.eightkey:
			appendKey("8");
			break;
		case R.id.ninekey:
			appendKey("9");
			break;
		case R.id.zerokey:
			appendKey("0");
			break;
		case R.id.hashkey:
			appendKey("#");
			break;
		default:
			break;
		}
	}
}
