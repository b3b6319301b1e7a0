/*
 * Shows a bottom sheet with two options and a cancel button, which initDialog builds and shows
 * from either constructor. The mode chosen at construction decides which pair of what codes the
 * caller's Handler receives: mode 0 sends 11 or 12, and any other mode sends 21 or 22, each with
 * an empty obj. Every click, cancel included, closes the sheet after any message is posted.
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

public final class ChoiceDialog3 extends Dialog implements OnClickListener{
	Context context;
	Dialog dialog;
	private Handler handler;
	private TextView cancelView;
	private TextView optionOneView;
	private TextView optionTwoView;
	private Activity activity;
	/**
	 * The default of 0 keeps the two-argument constructor on the 11 and 12 codes.
	 */
	private int mode = 0;
	public ChoiceDialog3(Context ctx, Handler h)
	{
		super(ctx);
		context = ctx;
		handler = h;
		activity = (Activity) ctx;
		initDialog();
	}
	
	public ChoiceDialog3(Context ctx, Handler h, int mode)
	{
		super(ctx);
		this.mode = mode;
		context = ctx;
		handler = h;
		activity = (Activity) ctx;
		initDialog();
	}
	
	/**
	 * This must run after activity is assigned, because both the inner Dialog and the size
	 * calculation use it.
	 */
	private void initDialog()
	{
		dialog = new Dialog(activity,R.style.DialogTheme);
		dialog.setContentView(R.layout.dialog_choice3);
		cancelView = (TextView) dialog.findViewById(R.id.confirmButton);
		optionOneView = (TextView) dialog.findViewById(R.id.option_one);
		optionTwoView = (TextView) dialog.findViewById(R.id.option_two);
		cancelView.setOnClickListener(this);
		optionOneView.setOnClickListener(this);
		optionTwoView.setOnClickListener(this);
		Window dialogWindow = dialog.getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		dialogWindow.setGravity(Gravity.LEFT | Gravity.BOTTOM);
		lp.x = 0;
		lp.y = 0;
		lp.width = BaseActivity.getScreenWidth(activity);
		lp.height = (int) (BaseActivity.getScreenHeight(activity) * 0.6);
		lp.alpha = 0.9f;
		dialogWindow.setAttributes(lp);
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.option_one:
			// For example, mode 5 with option one posts what 21.
			if(mode == 0)
				handler.obtainMessage(11, "").sendToTarget();
			else
				handler.obtainMessage(21, "").sendToTarget();
			break;
		case R.id.option_two:
			if(mode == 0)
				handler.obtainMessage(12, "").sendToTarget();
			else
				handler.obtainMessage(22, "").sendToTarget();
			break;
		default:
			break;
		}
		dialog.dismiss();
	}
}
