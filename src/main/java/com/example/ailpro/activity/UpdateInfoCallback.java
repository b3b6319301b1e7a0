/*
 * Turns the update-info reply into handler messages, after first dismissing the loading dialog.
 * resultNo "1" sends message 13 with resultInfo, saves the response as user info and calls
 * finishSaving. Other codes send 14 with resultInfo. Any exception, including invalid JSON, sends
 * 14 with a network error text.
 */
package com.example.ailpro.activity;

import org.json.JSONObject;

import cn.txplay.util.ResultCallback;

import com.example.ailpro.view.LoadingDialogHelper;

final class UpdateInfoCallback implements ResultCallback {
	final UpdateInfoTask task;

	UpdateInfoCallback(UpdateInfoTask task) {
		this.task = task;
	}

	@Override
	public final void onResult(String message) {
		LoadingDialogHelper.dismissLoading();
		try {
			JSONObject json = new JSONObject(message);
			if (json.getString("resultNo").equals("1")) {
				this.task.activity.handler
						.obtainMessage(13,
								json.getString("resultInfo").toString())
						.sendToTarget();
				this.task.activity.userInfo
						.setUserInfo(message);
				this.task.activity.userInfo.saveUserInfo(this.task.activity.context);
				this.task.activity.finishSaving();
			} else {
				this.task.activity.handler
						.obtainMessage(14,
								json.getString("resultInfo").toString())
						.sendToTarget();
			}
		} catch (Exception e) {
			e.printStackTrace();
			this.task.activity.handler
					.obtainMessage(14, "网络异常，请检查网络...")
					.sendToTarget();
		}
	}
}
