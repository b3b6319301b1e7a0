/*
 * Dialog whose view is built entirely in code in onCreate: a white rounded panel holding a ring
 * icon coloured by alertType, a title, a message and one confirm button wired to onClick. Title
 * and message may be set before or after the dialog is created. The setters always store the text,
 * and once onCreate has built the views they also apply it. Any alertType other than SUCCESS_TYPE
 * is drawn as an error.
 */
package com.example.ailpro.sweetalert;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Result dialog: an icon for the outcome (a tick for success, a cross for an error), a title, a
 * message and a confirm button. The confirm listener is called before the dialog closes.
 */
public class SweetAlertDialog extends Dialog implements View.OnClickListener {

	public static final int ERROR_TYPE = 1;
	public static final int SUCCESS_TYPE = 2;

	private static final int SUCCESS_COLOR = Color.rgb(0xa5, 0xdc, 0x86);
	private static final int ERROR_COLOR = Color.rgb(0xf2, 0x74, 0x74);

	private final int alertType;
	private String titleText;
	private String contentText;
	private TextView titleView;
	private TextView contentView;
	private OnSweetClickListener confirmClickListener;

	/**
	 * Called when the confirm button is pressed.
	 */
	public interface OnSweetClickListener {
		void onClick(SweetAlertDialog sweetAlertDialog);
	}

	public SweetAlertDialog(Context context, int alertType) {
		super(context);
		this.alertType = alertType;
		// Back closes the dialog, but a tap outside the panel does not.
		setCancelable(true);
		setCanceledOnTouchOutside(false);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView; the framework rejects window features requested after
		// content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// A transparent window background lets only the rounded panel show.
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		Context context = getContext();
		// Converts dp to pixels. At density 2.0 the 20dp padding becomes 40px and the 260dp
		// minimum width 520px.
		float density = context.getResources().getDisplayMetrics().density;

		LinearLayout panel = new LinearLayout(context);
		panel.setOrientation(LinearLayout.VERTICAL);
		panel.setGravity(Gravity.CENTER_HORIZONTAL);
		int padding = (int) (20 * density);
		panel.setPadding(padding, padding, padding, padding);
		GradientDrawable background = new GradientDrawable();
		background.setColor(Color.WHITE);
		background.setCornerRadius(6 * density);
		panel.setBackgroundDrawable(background);
		panel.setMinimumWidth((int) (260 * density));

		// Both the tick/cross choice and the colour test only for SUCCESS_TYPE, so any other value
		// gets the cross in red.
		int color = alertType == SUCCESS_TYPE ? SUCCESS_COLOR : ERROR_COLOR;
		TextView icon = new TextView(context);
		icon.setText(alertType == SUCCESS_TYPE ? "\u2713" : "\u2715");
		icon.setTextColor(color);
		icon.setTextSize(32);
		icon.setGravity(Gravity.CENTER);
		GradientDrawable ring = new GradientDrawable();
		ring.setShape(GradientDrawable.OVAL);
		ring.setStroke((int) (3 * density), color);
		icon.setBackgroundDrawable(ring);
		int iconSize = (int) (64 * density);
		panel.addView(icon, new LinearLayout.LayoutParams(iconSize, iconSize));

		titleView = new TextView(context);
		titleView.setTextSize(19);
		titleView.setTextColor(Color.rgb(0x57, 0x57, 0x57));
		titleView.setTypeface(Typeface.DEFAULT_BOLD);
		titleView.setGravity(Gravity.CENTER);
		titleView.setPadding(0, (int) (12 * density), 0, 0);
		panel.addView(titleView);

		contentView = new TextView(context);
		contentView.setTextSize(14);
		contentView.setTextColor(Color.rgb(0x79, 0x79, 0x79));
		contentView.setGravity(Gravity.CENTER);
		contentView.setPadding(0, (int) (8 * density), 0, (int) (16 * density));
		panel.addView(contentView);

		Button confirmButton = new Button(context);
		confirmButton.setText("确定");
		confirmButton.setTextColor(Color.WHITE);
		GradientDrawable buttonBackground = new GradientDrawable();
		buttonBackground.setColor(Color.rgb(0x8c, 0xd4, 0xf5));
		buttonBackground.setCornerRadius(4 * density);
		confirmButton.setBackgroundDrawable(buttonBackground);
		confirmButton.setOnClickListener(this);
		panel.addView(confirmButton, new LinearLayout.LayoutParams((int) (120 * density),
				LinearLayout.LayoutParams.WRAP_CONTENT));

		setContentView(panel);
		// Replays text stored before the views existed; until now the setters could only record
		// it.
		setTitleText(titleText);
		setContentText(contentText);
	}

	public SweetAlertDialog setTitleText(String text) {
		titleText = text;
		if (titleView != null) {
			titleView.setText(text);
			// A null or empty string hides the view so it leaves no gap in the panel.
			titleView.setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
		}
		return this;
	}

	public SweetAlertDialog setContentText(String text) {
		contentText = text;
		if (contentView != null) {
			contentView.setText(text);
			contentView.setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
		}
		return this;
	}

	public SweetAlertDialog setConfirmClickListener(OnSweetClickListener listener) {
		confirmClickListener = listener;
		return this;
	}

	@Override
	public void onClick(View view) {
		// The listener runs while the dialog is still showing. Without a listener the button only
		// closes the dialog.
		if (confirmClickListener != null)
			confirmClickListener.onClick(this);
		dismiss();
	}
}
