/*
 * Shows a confirmation dialog as soon as it is constructed and reports the choice through a
 * TextResultCallback: "0" for the left button and "1" for the right. The three constructors share
 * one layout and differ only in setup. One turns it into a single upgrade button, the byte-tagged
 * one keeps both buttons, and the hint version fills the content text and can render the title as
 * an amount.
 */
package com.example.ailpro.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.example.ailpro.R;
import com.example.ailpro.d.TextResultCallback;
import com.example.ailpro.util.AppUtils;

public final class ConfirmDialog implements View.OnClickListener {
	TextResultCallback callback;
	Context context;

	String message;
	String hint = ""; // 提示
	Dialog dialog;
	TextView leftButton;
	TextView rightButton;
	TextView titleView;
	TextView contentView;
	View divider;
	/**
	 * Set to 1 in the first constructor before its check, so that constructor always takes the
	 * single-button branch.
	 */
	private int showUpgradeButton = 0;

	public ConfirmDialog(Context context, String message,
			TextResultCallback callback) {
		this.callback = callback;
		this.context = context;
		this.message = message;
		dialog = new Dialog(context);
		dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		// No-title must be requested before setContentView, because Android rejects window
		// features once content has been added.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_confirm);
		leftButton = (TextView) dialog.findViewById(R.id.btn_left);
		divider = (View) dialog.findViewById(R.id.divider2);
		rightButton = (TextView) dialog.findViewById(R.id.btn_right);
		titleView = (TextView) dialog.findViewById(R.id.txt_title);
		titleView.setText(this.message);

		showUpgradeButton = 1;
		leftButton.setOnClickListener(this);
		rightButton.setOnClickListener(this);
		// Hides the left button and divider, leaving the right button as the only choice,
		// relabelled as upgrade-now and coloured white.
		if (showUpgradeButton > 0) {
			leftButton.setVisibility(View.GONE);
			divider.setVisibility(View.GONE);
			rightButton.setText("立即升级");
			rightButton.setTextColor(Color.parseColor("#ffffff"));
		}
		dialog.show();
	}

	public ConfirmDialog(Context context, String message,
			TextResultCallback callback, byte b) {
		this.callback = callback;
		this.context = context;
		this.message = message;
		dialog = new Dialog(context);
		dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_confirm);
		leftButton = (TextView) dialog.findViewById(R.id.btn_left);
		rightButton = (TextView) dialog.findViewById(R.id.btn_right);
		titleView = (TextView) dialog.findViewById(R.id.txt_title);
		titleView.setText(this.message);
		leftButton.setOnClickListener(this);
		rightButton.setOnClickListener(this);
		dialog.show();
	}

	public ConfirmDialog(Context context, String message,
			TextResultCallback callback, String hint) {
		this.callback = callback;
		this.context = context;
		this.message = message;
		this.hint = hint;

		dialog = new Dialog(context);
		dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		dialog.requestWindowFeature(1);//无标题
		dialog.setContentView(R.layout.dialog_confirm);
		leftButton = (TextView) dialog.findViewById(R.id.btn_left);
		contentView = (TextView) dialog.findViewById(R.id.txt_content);
		if (!AppUtils.isEmpty(this.hint)) {
			contentView.setText(this.hint);
		}
		rightButton = (TextView) dialog.findViewById(R.id.btn_right);
		titleView = (TextView) dialog.findViewById(R.id.txt_title);
		titleView.setText(this.message);
		String msg = "<font color='#ff7a7a'>" + message + "</font>" + "元";
		// When the hint contains "到账金额", the title becomes the message wrapped in an HTML font
		// colour followed by 元, and the left button is relabelled. For example, message "50" shows
		// as a coloured 50元.
		if (this.hint.indexOf("到账金额") >= 0) {
			titleView.setText(Html.fromHtml(msg));
			leftButton.setText("暂不提");
		}
		leftButton.setOnClickListener(this);
		rightButton.setOnClickListener(this);
		dialog.show();
	}

	// 监听你对视图的各种操作
	@Override
	public final void onClick(View view) {
		// Each button dismisses the dialog before calling back, so the callback runs with the
		// dialog already closed.
		switch (view.getId()) {
		case R.id.btn_left:
			dialog.dismiss();
			callback.onResult("0");
			break;
		case R.id.btn_right:
			dialog.dismiss();
			callback.onResult("1");
			break;
		}
	}
}
