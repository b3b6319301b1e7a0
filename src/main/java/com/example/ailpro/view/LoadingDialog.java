/*
 * Centred loading dialog built only through the static create method, which applies the
 * CustomDialog style and the loading layout. After create, callers set the text with setMessage
 * and the image with showIcon, then show it.
 */
package com.example.ailpro.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.ailpro.R;

final class LoadingDialog extends Dialog {
	/**
	 * @param context 应用程序环境上下文对象
	 */
	private LoadingDialog(Context context) {
		super(context, R.style.CustomDialog);
	}

	/**
	 * 实例化窗口样式
	 * @param context 应用程序环境上下文对象
	 * @return 等待对话框对象
	 */
	public static LoadingDialog create(Context context) {
		LoadingDialog loadingDialog = new LoadingDialog(context);
		loadingDialog.setContentView(R.layout.ailab_dialog_loading);
		// Gravity is written into the window's own attributes object, which centres the dialog.
		loadingDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
		return loadingDialog;
	}

	/**
	 * 设置等待对话框中要显示的图标
	 * 
	 * @param context
	 *            应用程序环境上下文对象
	 * @param iconResId
	 *            图标资源ID
	 */
	public final void showIcon(Context context, int iconResId) {
		ImageView iconImageView = (ImageView) findViewById(R.id.ImageView_Loading);
		iconImageView.setImageResource(iconResId);
		// Only the bg_loading drawable gets the dialog_loading animation; any other icon stays
		// static.
		if (iconResId == R.drawable.bg_loading) {
			Animation operatingAnim = AnimationUtils.loadAnimation(
					context, R.anim.dialog_loading);
			operatingAnim.start();
			iconImageView.startAnimation(operatingAnim);
		}
	}

	/**
	 * 设置等待对话框中要显示的提示消息
	 * 
	 * @param message
	 *            提示消息内容
	 */
	public final void setMessage(String message) {
		((TextView) findViewById(R.id.TextView_Loading)).setText(message);
	}
}
