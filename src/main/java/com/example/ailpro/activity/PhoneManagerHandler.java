/*
 * Routes album menu actions for the image id in the activity's imagePath. Message 11 sends a
 * signed set-head request whose reply DeleteImageCallback handles, and message 12 asks for
 * confirmation before deleting.
 */
package com.example.ailpro.activity;

import android.os.Handler;
import android.os.Message;

import com.example.ailpro.model.UserInfo;
import com.example.ailpro.view.ConfirmDialog;

import cn.txplay.util.HttpTask;
import cn.txplay.util.SignUtil;

final class PhoneManagerHandler extends Handler {
	final PhoneManagerActivity activity;

	PhoneManagerHandler(PhoneManagerActivity activity) {
		this.activity = activity;
	}

	/** {@inheritDoc} */
	@Override
	public final void handleMessage(Message msg) {

		if (msg.what == 11) {
			new HttpTask(new DeleteImageCallback(this), activity).request("http://upload.example/index.php?c=UserImg&a=ImgSetHead"
					+ SignUtil.sign(UserInfo.getInstance(activity).getSession() + "&id=" + activity.imagePath));
		} else if (msg.what == 12) {
			// The same callback class receives the dialog's answer and sends the delete only on
			// "1".
			new ConfirmDialog(activity, "确定要删除这个图片吗？",
					new DeleteImageCallback(this), "");
		}
	}
}
