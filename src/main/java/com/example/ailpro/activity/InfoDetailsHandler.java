/*
 * Dispatches messages for Info_DetailsActivity. Codes 30, 60 and 70 split msg.obj on commas,
 * taking the first two parts as tempPath and tempUrl; code 40 uses them as item id and count. Code
 * 60 stores the pair and posts 40 to the same handler, so the gift request runs in a later
 * dispatch. Codes 40 and 70 sign the session plus query text and send an HttpTask whose callback
 * is bound to this handler.
 */
package com.example.ailpro.activity;

import android.os.Handler;
import android.os.Message;

import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.MessageData;
import com.example.ailpro.util.PrefsHelper;

import cn.txplay.util.HttpTask;
import cn.txplay.util.Logger;
import cn.txplay.util.SignUtil;

final class InfoDetailsHandler extends Handler {

	final Info_DetailsActivity activity;
	
	InfoDetailsHandler(Info_DetailsActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		// Codes: 0 shows the loaded profile, 5 passes an integer action, 30 and 70 pay, 40 sends a gift, and 60
		// stores a pair before sending 40.
		switch (msg.what) {
			case 0:
				activity.showUserInfo();
				break;
			
			
			case 5:
				activity.handleAction(Integer.parseInt(msg.obj.toString()));
				break;	
			
			case 30:
				// "12,3" gives tempPath "12" and tempUrl "3"; a value with no comma throws at
				// index 1.
				activity.tempPath = msg.obj.toString().split(",")[0];
				activity.tempUrl = msg.obj.toString().split(",")[1];
				PrefsHelper.putStringPref(activity, "paytype", "2");
				PayHelper.startPay(activity, activity.tempPath, activity.tempUrl);
				break;
			// 发送平台礼物
			case 40:
				Logger.log(BaseActivity.logTag, "handle：----" + msg.obj);
				// toUid, itemID and num come from fields set earlier, and the content is the
				// message looked up by item code. The string SignUtil.sign returns is appended to
				// the request address.
				String temp3 = "&toUid=" + activity.targetUid + "&itemID=" + activity.tempPath + "&num=" + activity.tempUrl + "&content=" + MessageData.getMessageByCode(activity.tempPath);
				String sign2 = SignUtil.sign(UserInfo.getInstance(activity).getSession() + temp3);
				HttpTask task2 = new HttpTask(new UserInfoUpdateCallback(this), activity);
				task2.request("https://app.service.example/index.php?c=MsgBox&a=SendGift" + sign2);
				break;
			case 60:
				activity.tempPath = msg.obj.toString().split(",")[0];
				activity.tempUrl = msg.obj.toString().split(",")[1];
				activity.handler.sendEmptyMessage(40);
				break;
			case 70:
				activity.tempPath = msg.obj.toString().split(",")[0];
				activity.tempUrl = msg.obj.toString().split(",")[1];
				String temp2 = "type=1&" + "itemID=" + activity.tempPath + "&num=" + activity.tempUrl;
				// Unlike code 40, code 70 puts "&" between the session and the query text before
				// signing.
				String sign = SignUtil.sign(UserInfo.getInstance(activity).getSession() + "&" + temp2);
				HttpTask task = new HttpTask(new UserInfoRefreshCallback2(this), activity);
				task.request("https://app.service.example/index.php?c=Payment&a=pay" + sign);
				break;
		}

	}
	
}
