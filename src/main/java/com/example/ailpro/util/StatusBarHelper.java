package com.example.ailpro.util;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Tints the status bar of a window that has FLAG_TRANSLUCENT_STATUS: a view of the status bar's
 * height is laid at the top of the decor view, under the translucent bar, and coloured.
 */
public final class StatusBarHelper {

	private final Activity activity;
	private View tintView;

	public StatusBarHelper(Activity activity) {
		this.activity = activity;
	}

	/** Adds the tint view; call once, before setTintResource. */
	public void enableTint() {
		ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
		tintView = new View(activity);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight());
		params.gravity = Gravity.TOP;
		tintView.setLayoutParams(params);
		decorView.addView(tintView);
	}

	/** Colours the tint view with a colour resource. */
	public void setTintResource(int colorResId) {
		tintView.setBackgroundColor(activity.getResources().getColor(colorResId));
	}

	private int getStatusBarHeight() {
		int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
		return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
	}
}
