/*
 * Shows a sheet anchored to the bottom of the screen, with two options and a cancel button. The
 * sheet is an inner Dialog that the constructor builds and shows at once; the ActionDialog2 object
 * itself is never shown. A click on either option sends a message to the caller's Handler: what 11
 * for the first option and what 12 for the second, each with an empty-string obj. Any click closes
 * the sheet.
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

public final class ActionDialog2 extends Dialog implements OnClickListener{
	Context context;
	private Handler handler;
	Dialog dialog;
	private TextView optionOneView;
	private TextView cancelView;
	private TextView optionTwoView;
	private Activity activity;
	public ActionDialog2(Context ctx, Handler h)
	{
		super(ctx);
		context = ctx;
		handler = h;
		// The context must be an Activity, or this cast throws ClassCastException.
		activity = (Activity) ctx;
		dialog = new Dialog(activity,R.style.DialogTheme);
		dialog.setContentView(R.layout.dialog_action2);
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
		// Height is 60% of the screen height, truncated to an int: a 1920-pixel-high screen gives
		// 1152.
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
			dialog.dismiss();
			handler.obtainMessage(11, "").sendToTarget();
			break;
		case R.id.option_two:
			handler.obtainMessage(12, "").sendToTarget();
			break;
		default:
			break;
		}
		dialog.dismiss();
	}
}
