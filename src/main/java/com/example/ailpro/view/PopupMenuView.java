package com.example.ailpro.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.ailpro.activity.BaseActivity;
import com.example.ailpro.cropimage.CropImageActivity;
import com.example.ailpro.model.UserInfo;

/**
 * Menu at the bottom of the screen for adding a photo, shown by the constructor. With a handler,
 * "拍照" posts what mode + 1 and "从相册选择" posts what mode + 2; without one, the photo is picked
 * and uploaded in CropImageActivity, which hands the account's sex on to the questionnaire.
 */
public class PopupMenuView extends PopupWindow implements View.OnClickListener {
	private final Activity activity;
	private final Handler handler;
	private final int mode;
	private final TextView cameraView;
	private final TextView albumView;

	public PopupMenuView(Activity activity, Handler handler, int mode) {
		super(activity);
		this.activity = activity;
		this.handler = handler;
		this.mode = mode;
		LinearLayout menu = new LinearLayout(activity);
		menu.setOrientation(LinearLayout.VERTICAL);
		menu.setBackgroundColor(Color.rgb(0xf2, 0xf2, 0xf2));
		cameraView = addItem(menu, "拍照");
		// Taking a photo needs a handler to receive it
		cameraView.setVisibility(handler != null ? View.VISIBLE : View.GONE);
		albumView = addItem(menu, "从相册选择");
		addItem(menu, "取消");
		setContentView(menu);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
	}

	private TextView addItem(LinearLayout menu, String text) {
		TextView item = new TextView(activity);
		item.setText(text);
		item.setTextSize(17);
		item.setTextColor(Color.rgb(0x33, 0x33, 0x33));
		item.setBackgroundColor(Color.WHITE);
		item.setGravity(Gravity.CENTER);
		int padding = BaseActivity.dip2px(activity, 14);
		item.setPadding(0, padding, 0, padding);
		item.setOnClickListener(this);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		params.topMargin = 1;
		menu.addView(item, params);
		return item;
	}

	@Override
	public void onClick(View view) {
		dismiss();
		if (view != cameraView && view != albumView)
			return;
		if (handler != null)
			handler.obtainMessage(mode + (view == cameraView ? 1 : 2), "").sendToTarget();
		else
			activity.startActivity(new Intent(activity, CropImageActivity.class).putExtra("sex",
					UserInfo.getInstance(activity).getSex()));
	}
}
