/*
 * Shows a bottom sheet with three actions and a cancel button. The first and third labels reflect
 * the state passed in: a value of "1" for blacklisted or heartbeat shows the undo label, and any
 * other value shows the plain label. Each action closes the sheet and sends what 5 to the caller's
 * Handler with a string code in obj ("3", "2" or "1"), so the receiver tells the actions apart by
 * obj, not by what. Cancel only closes the sheet.
 */
package com.example.ailpro.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.example.ailpro.R;
import com.example.ailpro.activity.BaseActivity;

public final class BlacklistDialog extends Dialog implements OnClickListener{
	Context context;
	Dialog dialog;
	private Handler handler;
	private TextView cancelView;
	private TextView blacklistView;
	private TextView secondOptionView;
	private TextView heartbeatView;
	private Activity activity;
	/**
	 * These are state flags compared against "1". The constructor always overwrites these
	 * defaults, and a null argument throws NullPointerException at the equals check.
	 */
	private String blacklisted = "0";
	private String heartbeat = "0";
	public BlacklistDialog(Context ctx, Handler h,String blacklisted, String heartbeat)
	{
		super(ctx);
		this.blacklisted = blacklisted;
		this.heartbeat = heartbeat;
		context = ctx;
		handler = h;
		activity = (Activity) ctx;
		dialog = new Dialog(activity,R.style.DialogTheme);
		dialog.setContentView(R.layout.dialog_menu6);
		cancelView = (TextView) dialog.findViewById(R.id.confirmButton);
		blacklistView = (TextView) dialog.findViewById(R.id.blacklist_option);
		secondOptionView = (TextView) dialog.findViewById(R.id.middle_option);
		heartbeatView = (TextView) dialog.findViewById(R.id.heartbeat_option);
		cancelView.setOnClickListener(this);
		blacklistView.setOnClickListener(this);
		if(this.blacklisted.equals("1"))
		blacklistView.setText("取消拉黑");
		else
		blacklistView.setText("拉黑");
		if(this.heartbeat.equals("1"))
		heartbeatView.setText("取消心动");
		else
		heartbeatView.setText("心动");
		secondOptionView.setOnClickListener(this);
		heartbeatView.setOnClickListener(this);
		Window dialogWindow = dialog.getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		dialogWindow.setGravity(Gravity.LEFT | Gravity.BOTTOM);
		lp.x = 0;
		lp.y = 0;
		lp.width = BaseActivity.getScreenWidth(activity);
		// Height is 60% of the screen height, so a 2000-pixel screen gives 1200.
		lp.height = (int) (BaseActivity.getScreenHeight(activity) * 0.6);
		lp.alpha = 0.9f;
		dialogWindow.setAttributes(lp);
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}
	
	/**
	 * The sheet is dismissed before the code is posted, so it is already closing when the Handler
	 * receives the message.
	 */
	private void sendChoice(String msg)
	{
		dialog.dismiss();
		handler.obtainMessage(5, msg).sendToTarget();
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.confirmButton:
			dialog.dismiss();
			break;
		case R.id.blacklist_option:
			sendChoice("3");  // 3: blacklist toggle
			break;
		case R.id.middle_option:
			sendChoice("2");
			break;
		case R.id.heartbeat_option:
			sendChoice("1");  // 1: heartbeat toggle
			break;
		default:
			break;
		}
	}
}
