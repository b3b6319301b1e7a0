/*
 * Keeps at most one loading dialog in static state, together with the context it was built for.
 * Each show call first dismisses the previous dialog, then builds and shows a new one. showLoading
 * also starts a thread that posts to dismissHandler five seconds later, and that handler calls
 * dismissLoading.
 */
package com.example.ailpro.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.example.ailpro.R;

//显示加载对话框类
/*

 * 加载对话框使用说明

 * 显示加载对话框： showLoading(Context context,String message)，五秒钟后自动消失

 * 显示自定义对话框：showLoadingWithCancel(Context context,String message,boolean cancelable)

 * 隐藏对话框：dismissLoading()

 * 在使用过程中请传递有效的context对象。

 * 

 * 提示消息内容的公共属性：

 * loadingMessage，failureMessage，successMessage，busyMessage

 */

public final class LoadingDialogHelper {
	private static LoadingDialog loadingDialog; // 处理中或加载中的等待对话框

	private static Context appContext; // 应用程序环境上下文对象

	public static String loadingMessage = "加载中..."; // 加载中的提示消息

	public static String failureMessage = "操作失败"; // 加载失败的提示消息

	public static String successMessage = "操作成功..."; // 加载成功的提示消息

	public static String busyMessage = "系统繁忙..."; // 加载系统繁忙的提示消息

	//创建Dialog，并且显示出来
	public static void showLoading(Context context, String message) {
		// The five-second timer is not tied to this dialog: when it fires, it dismisses whichever
		// dialog is current, including one shown later.
		dismissLoading();
		// 该对话框可以被取消
		showLoadingDialog(context, message, R.drawable.ic_dialog_loading, true);
		if (loadingDialog != null) {
			loadingDialog.show();
			//五秒钟后发送消息让Dialog消失
			new Thread(new DelayedDismissTask()).start();
		}

	}

	//发送消息让其消失
	static Handler dismissHandler = new DismissHandler();

	private static void showLoadingDialog(Context context, String message,
			int iconResId, boolean cancelable) {
		// The context is stored before the check, so dismissLoading later tests this same context.
		// If it is a finishing Activity, no dialog is built and loadingDialog stays null.
		appContext = context;
		if (isContextActive()) {
			loadingDialog = LoadingDialog.create(context);
			loadingDialog.setMessage(message);
			loadingDialog.showIcon(context, iconResId);
			loadingDialog.setCanceledOnTouchOutside(false);
			loadingDialog.setCancelable(cancelable);
		}
	}

	/**
	 * 显示自定义等待对话框，传递自定义提示消息
	 * 
	 * @param context
	 *            应用程序环境上下文对象
	 * @param message
	 *            显示的消息内容
	 * @param cancelable
	 *            设置是否可以取消对话框
	 */
	public static void showLoadingWithCancel(Context context, String message,
			boolean cancelable) {
		dismissLoading();
		showLoadingDialog(context, message, R.drawable.bg_loading, cancelable);
		if (loadingDialog != null)
			loadingDialog.show();

	}

	//隐藏该加载框
	public static void dismissLoading() {
		if (isContextActive()) {
			if (loadingDialog != null && loadingDialog.isShowing()) {
				loadingDialog.dismiss();
			}
		}
		// Cleared even when the context is inactive, so an old dialog is dropped rather than
		// reused.
		loadingDialog = null;
	}

	//判断当前上下文的界面在不在
	private static boolean isContextActive() {
		// A null context gives false, a finishing Activity gives false, and any other context
		// counts as active.
		return appContext == null ? false
				: appContext instanceof Activity ? (((Activity) appContext)
						.isFinishing() ? false : true) : true;
	}
}
