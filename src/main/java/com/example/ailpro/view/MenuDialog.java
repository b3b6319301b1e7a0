/*
 * Shows a bottom menu with three numbered options and a cancel button, which the constructor
 * builds and shows in an inner Dialog. Each option posts a message to the caller's Handler whose
 * what is its number (1, 2 or 3), with an empty obj, and then closes the menu. Cancel closes the
 * menu without posting.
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

public final class MenuDialog extends Dialog implements OnClickListener{
	Context context;
	String label = "";
	Dialog dialog;
	private Handler handler;
	private Activity activity;
	private TextView thirdOptionView;
	private TextView cancelView;
	private TextView secondOptionView;
	private TextView firstOptionView;
	
	  public MenuDialog(Context ctx, Handler h)
	  {
	    super(ctx);
	    context = ctx;
	    handler = h;
	    // Throws ClassCastException unless ctx is an Activity.
	    activity = (Activity) ctx;
	    dialog = new Dialog(activity,R.style.DialogTheme);
		dialog.setContentView(R.layout.dialog_menu);
		cancelView = (TextView) dialog.findViewById(R.id.confirmButton);
		thirdOptionView = (TextView) dialog.findViewById(R.id.third_option_button);
		secondOptionView = (TextView) dialog.findViewById(R.id.second_option_button);
		firstOptionView = (TextView) dialog.findViewById(R.id.first_option_button);
		cancelView.setOnClickListener(this);
		firstOptionView.setOnClickListener(this);
		secondOptionView.setOnClickListener(this);
		thirdOptionView.setOnClickListener(this);
		Window dialogWindow = dialog.getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		dialogWindow.setGravity(Gravity.LEFT | Gravity.BOTTOM);
		lp.x = 0;
		lp.y = 0;
		lp.width = BaseActivity.getScreenWidth(activity);
		// Height is 60% of the screen height, truncated: 1920 gives 1152.
		lp.height = (int) (BaseActivity.getScreenHeight(activity) * 0.6);
		lp.alpha = 0.9f;

		dialogWindow.setAttributes(lp);
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	  }
	  
	  /**
	   * Unlike BlacklistDialog, the choice is carried in what rather than obj, and the message is
	   * posted before the menu is dismissed.
	   */
	  private void sendChoice(int id)
	  {
		  handler.obtainMessage(id, "").sendToTarget();
		  dialog.dismiss();
	  }
	@Override
	public void onClick(View v) {
		// Clicks on any other view fall through to default and leave the menu open.
		switch (v.getId()) {	
		case R.id.second_option_button:
			sendChoice(2);
			break;
		case R.id.first_option_button:
			sendChoice(1);
			break;
		case R.id.third_option_button:
			sendChoice(3);
			break;
		case R.id.confirmButton:
			dialog.dismiss();
			break;
		default:
			break;
		}
	}
}
