/*
 * Handles message 1, which carries a server response. It dismisses the loading indicator and logs
 * the JSON; when resultNo is "1" it resets Counter.count and opens TestMainActivity as the root of
 * a new task. Other message codes fall straight through to the base Handler.
 */
package com.example.ailpro.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

import org.json.JSONException;
import org.json.JSONObject;

import cn.txplay.util.Logger;
import com.example.ailpro.options.Counter;
import com.example.ailpro.view.LoadingDialogHelper;

final class XgResultHandler extends Handler{

	final Requset_More_XgActivity activity;
	
	XgResultHandler(Requset_More_XgActivity activity) {
		this.activity=activity;
	}

	@SuppressLint("InlinedApi")
	@Override
	public void handleMessage(Message msg) {
		// 根据不同的消息来修改UI
		switch (msg.what) {

		case 1:
			try {

				LoadingDialogHelper.dismissLoading();
				JSONObject jsonObject = new JSONObject(msg.obj.toString());

				Logger.log(BaseActivity.logTag, "person："
						+ "----" + jsonObject.toString());
				Logger.log(BaseActivity.logTag, "jsonObject--"
						+ jsonObject.getString("resultNo"));
				if (jsonObject.getString("resultNo").equals("1")) {
					// 进入主页面
					Counter.count=0;	
					Intent intent = new Intent(activity, TestMainActivity.class);
					// From Honeycomb on, CLEAR_TASK with NEW_TASK removes the activities already
					// in the task, so back does not return to these screens; older versions lack
					// CLEAR_TASK and get NEW_TASK alone.
					intent.addFlags(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB ? Intent.FLAG_ACTIVITY_NEW_TASK
							| Intent.FLAG_ACTIVITY_CLEAR_TASK
							: Intent.FLAG_ACTIVITY_NEW_TASK);
					activity.startActivity(intent);
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;

		}

		super.handleMessage(msg);
	}
}
