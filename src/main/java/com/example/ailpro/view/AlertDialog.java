package com.example.ailpro.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.ailpro.activity.BaseActivity;
import com.example.ailpro.d.TextResultCallback;
import com.example.ailpro.util.AppUtils;

/**
 * Notice with a title, a message and one button, shown by the constructor. The button closes it
 * and reports "0". With cancelable 1, Back or a tap outside also closes it, without a report.
 */
public final class AlertDialog implements View.OnClickListener {
	private final TextResultCallback callback;
	private final Dialog dialog;

	public AlertDialog(Context context, TextResultCallback callback, String title, String message,
			String buttonText, int cancelable) {
		this.callback = callback;
		dialog = new Dialog(context);
		LinearLayout panel = createPanel(dialog);
		if (!AppUtils.isEmpty(title))
			addText(panel, title, 18, Color.rgb(0x33, 0x33, 0x33)).setTypeface(Typeface.DEFAULT_BOLD);
		addText(panel, message, 15, Color.rgb(0x66, 0x66, 0x66));
		addButtons(panel, this, AppUtils.isEmpty(buttonText) ? "确定" : buttonText);
		dialog.setCancelable(cancelable == 1);
		dialog.setCanceledOnTouchOutside(cancelable == 1);
		dialog.show();
	}

	@Override
	public final void onClick(View view) {
		dialog.dismiss();
		if (callback != null)
			callback.onResult("0");
	}

	/**
	 * Shows a question with a cancel and a confirm button; the listener tells them apart by their
	 * tags 0 and 1.
	 */
	static Dialog showQuestion(Context context, String question, View.OnClickListener listener,
			String cancel, String confirm) {
		Dialog dialog = new Dialog(context);
		LinearLayout panel = createPanel(dialog);
		addText(panel, question, 16, Color.rgb(0x33, 0x33, 0x33));
		addButtons(panel, listener, cancel, confirm);
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
		return dialog;
	}

	/**
	 * Gives the dialog a white panel, 80% of the screen wide, for the caller to fill. The other
	 * dialogs of this package use it as well.
	 */
	static LinearLayout createPanel(Dialog dialog) {
		Context context = dialog.getContext();
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		LinearLayout panel = new LinearLayout(context);
		panel.setOrientation(LinearLayout.VERTICAL);
		int padding = BaseActivity.dip2px(context, 16);
		panel.setPadding(padding, padding, padding, padding);
		GradientDrawable background = new GradientDrawable();
		background.setColor(Color.WHITE);
		background.setCornerRadius(BaseActivity.dip2px(context, 6));
		panel.setBackgroundDrawable(background);
		dialog.setContentView(panel);
		dialog.getWindow().setLayout((int) (BaseActivity.getScreenWidth(context) * 0.8),
				ViewGroup.LayoutParams.WRAP_CONTENT);
		return panel;
	}

	static TextView addText(LinearLayout panel, String text, int sizeSp, int color) {
		TextView view = new TextView(panel.getContext());
		view.setText(text);
		view.setTextSize(sizeSp);
		view.setTextColor(color);
		view.setGravity(Gravity.CENTER);
		int padding = BaseActivity.dip2px(panel.getContext(), 8);
		view.setPadding(0, padding, 0, padding);
		panel.addView(view);
		return view;
	}

	/**
	 * Adds a row of buttons; the button at index i gets the tag i for the listener to tell them
	 * apart. The last one is drawn as the main button.
	 */
	static void addButtons(LinearLayout panel, View.OnClickListener listener, String... labels) {
		Context context = panel.getContext();
		LinearLayout row = new LinearLayout(context);
		row.setPadding(0, BaseActivity.dip2px(context, 8), 0, 0);
		for (int i = 0; i < labels.length; i++) {
			boolean main = i == labels.length - 1;
			TextView button = new TextView(context);
			button.setText(labels[i]);
			button.setTag(Integer.valueOf(i));
			button.setTextSize(16);
			button.setGravity(Gravity.CENTER);
			button.setTextColor(main ? Color.WHITE : Color.rgb(0x66, 0x66, 0x66));
			GradientDrawable background = new GradientDrawable();
			background.setColor(main ? Color.rgb(0xff, 0x6a, 0x8a) : Color.rgb(0xee, 0xee, 0xee));
			background.setCornerRadius(BaseActivity.dip2px(context, 4));
			button.setBackgroundDrawable(background);
			int padding = BaseActivity.dip2px(context, 10);
			button.setPadding(0, padding, 0, padding);
			button.setOnClickListener(listener);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
					ViewGroup.LayoutParams.WRAP_CONTENT, 1);
			if (i > 0)
				params.leftMargin = BaseActivity.dip2px(context, 10);
			row.addView(button, params);
		}
		panel.addView(row);
	}
}
