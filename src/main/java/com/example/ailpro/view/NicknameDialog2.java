/*
 * Collects a nickname in a dialog anchored to the bottom of the screen and passes a non-empty
 * entry to a TextResultCallback. The class extends Dialog, but the dialog actually shown is a
 * separate inner Dialog that the constructor builds and displays. The click handler reads the
 * input and dismisses that inner dialog.
 */
package com.example.ailpro.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.example.ailpro.R;
import com.example.ailpro.activity.BaseActivity;
import com.example.ailpro.d.TextResultCallback;
import com.example.ailpro.util.AppUtils;
import com.example.ailpro.util.ToastUtil;

// nickname input dialog
public final class NicknameDialog2 extends Dialog implements View.OnClickListener {
	private TextView confirmButton;
	private EditText nameInput;
	TextResultCallback callback;
	String emptyText = "";
	Context context;
	Dialog dialog;
	private Activity activity;

	public NicknameDialog2(Context context, TextResultCallback callback) {
		super(context);
		this.context = context;
		this.callback = callback;
		// The context must be an Activity; any other context fails this cast.
		activity = (Activity)context;
		
		dialog = new Dialog(activity, R.style.AnimDialog);
		dialog.setContentView(R.layout.dialog_nickname2);
		confirmButton = (TextView)dialog.findViewById(R.id.btn_confirm);
		nameInput = (EditText)dialog.findViewById(R.id.input_name);
		confirmButton.setOnClickListener(this);
		
		Window window = dialog.getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		window.setGravity(Gravity.BOTTOM | Gravity.LEFT);
		lp.x = 0;
		lp.y = 0;
		lp.width = BaseActivity.getScreenWidth(activity);
		// Half the screen height, for example 960 px on a 1920 px screen, pinned to the
		// bottom-left at full width with 0.9 alpha.
		lp.height = (int)(BaseActivity.getScreenHeight(activity) * 0.5);
		lp.alpha = 0.9f;
		window.setAttributes(lp);
		
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}
	
	@Override
	public final void onClick(View v) {
		switch(v.getId()) {
		case R.id.btn_confirm:
			String nick = nameInput.getText().toString();
			// Empty input shows a toast and keeps the dialog open; the callback runs only with
			// text.
			if(AppUtils.isEmpty(nick)) {
				ToastUtil.show("请输入昵称");
				return;
			}
			
			callback.onResult(nick);
			dialog.dismiss();
			break;
		}
	}
}
