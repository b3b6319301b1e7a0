/*
 * Starts an update check whose response goes through UpdateResponseCallback to the UpdateHandler
 * held in this object's handler field.
 */
package com.example.ailpro.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;

import com.example.ailpro.model.UserInfo;

import cn.txplay.util.HttpTask;

/*
 * 更新检查
 */
public final class UpdateChecker {
	/**
	 * This is static so UpdateHandler and UpdateConfirmCallback can reach it, and each new
	 * instance overwrites it.
	 */
	static Context appContext;
	int manualCheck = 0;

	@SuppressLint("HandlerLeak")
	Handler handler = new UpdateHandler(this);
	/**
	 * 构造函数
	 */
	public UpdateChecker(Context context) {
		appContext = context;
	}

	public final void checkUpdate() {
		// This is set before the request so UpdateHandler shows the up-to-date toast for this
		// check.
		this.manualCheck = 1;
		new HttpTask(new UpdateResponseCallback(this), appContext).request("http://app.datingapp.example/index.php?c=Login&a=CheckUpdate" + 
				UserInfo.getInstance(appContext).getSession());
	}
}
