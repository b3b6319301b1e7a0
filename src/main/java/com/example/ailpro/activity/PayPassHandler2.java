/*
 * Dispatches SetPayPassActivity's messages: what 5 adds a typed digit, what 2 saves the entered
 * password, and what 3 sends the reset request. The reply to that request comes back as what 10,
 * posted by PayPassResetCallback.
 */
package com.example.ailpro.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import cn.txplay.util.HttpTask;
import cn.txplay.util.Logger;

import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

final class PayPassHandler2 extends Handler {
	
	final SetPayPassActivity activity;
	
	PayPassHandler2(SetPayPassActivity sppa)
	{
		this.activity = sppa;
	}

	@Override
	public final void handleMessage(Message msg)
	{
		switch (msg.what) {
		case 2:
			SetPayPassActivity.savePayPassword(activity,msg.obj.toString());
			break;
		case 5:
			Logger.log(BaseActivity.testTag, "handle：----" + msg.obj);
			SetPayPassActivity.inputDigit(activity,msg.obj.toString());
			break;

		case 3:
			// The session string from UserInfo is appended directly after the fixed query. The
			// reply is not handled in the callback but routed back as a what-10 message.
			new HttpTask(new PayPassResetCallback(this),activity.context)
			.request("http://api.example/index.php?c=Payment&a=ResetPayPassword"
							+ UserInfo
									.getInstance(activity.context)
									.getSession());
			
			break;
			case 10:
				try {
					JSONObject obj = new JSONObject(msg.obj.toString());
					// 成功
					if (obj.getString("resultNo").equals("1")) {
						final Intent intent = new Intent();
						activity.setResult(Activity.RESULT_OK, intent);
						activity.finish();
						ToastUtil.show("重置成功,稍后会以短信方式发至你绑定手机");
					} else {
						ToastUtil.show(obj.getString("resultInfo"));
					}
				} catch (JSONException e) {				
					e.printStackTrace();
					ToastUtil.show("重置失败,请稍后重试");
				}	
				
				break;
		}
	}


}
