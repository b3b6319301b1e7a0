package com.example.ailpro.util;

import android.widget.Toast;

import com.example.ailpro.log.MyApplication;

/**
 * Short toasts through the application context, so callers need no Context of their own.
 */
public final class ToastUtil {

	public static void show(String text) {
		Toast.makeText(MyApplication.getAppContext(), text, Toast.LENGTH_SHORT).show();
	}

	public static void show(int resId) {
		show(MyApplication.getAppContext().getString(resId));
	}
}
