/*
 * Shows a centered popup for editing the nickname. The field starts with the stored nickname from
 * UserInfo, and confirm passes the typed text to the TextResultCallback and closes the popup.
 * Empty input, as judged by AppUtils.isEmpty, shows a toast and keeps the popup open so the user
 * can try again.
 */
package com.example.ailpro.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.example.ailpro.R;
import com.example.ailpro.activity.BaseActivity;
import com.example.ailpro.d.TextResultCallback;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.AppUtils;
import com.example.ailpro.util.ToastUtil;

public final class NicknameDialog extends Dialog implements OnClickListener{
	Context context;
	private EditText nicknameInput;
	Dialog dialog;
	TextResultCallback callback;
	String text="";
	private TextView confirmView;
	private Activity activity;
	private int state = 0;
	public NicknameDialog(Context ctx, TextResultCallback cb)
	{
		super(ctx);
		context = ctx;
		callback = cb;
		// The context must be an Activity; the cast throws otherwise.
		activity = (Activity) ctx;
		dialog = new Dialog(activity,R.style.DialogTheme);
		dialog.setContentView(R.layout.dialog_input);
		confirmView = (TextView) dialog.findViewById(R.id.confirmButton);
		nicknameInput = (EditText) dialog.findViewById(R.id.nickname);
		nicknameInput.setText(UserInfo.getInstance(activity).getNickname());
		confirmView.setOnClickListener(this);
		Window dialogWindow = dialog.getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		dialogWindow.setGravity(Gravity.CENTER);
		lp.x = 0;
		lp.y = 0;
		// The popup is 80% of the screen width by 60% of its height: 1080 by 1920 gives 864 by
		// 1152.
		lp.width = (int) (BaseActivity.getScreenWidth(activity) * 0.8);
		lp.height = (int) (BaseActivity.getScreenHeight(activity) * 0.6);
		lp.alpha = 0.9f;

		dialogWindow.setAttributes(lp);
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {	
		case R.id.confirmButton:
			String s = nicknameInput.getText().toString();
			if(AppUtils.isEmpty(s))
			{
				ToastUtil.show("请输入昵称");
			}
			else
			{
				// The callback runs before dismiss, so the popup is still open while it runs. The
				// text is passed exactly as typed, without trimming.
				callback.onResult(s);
				dialog.dismiss();
			}
			break;
		default:
			break;
		}
	}
}
