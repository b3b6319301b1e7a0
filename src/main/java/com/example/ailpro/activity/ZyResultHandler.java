/*
 * On message 0 it stores the response as answerText and passes it on in nextIntent under "result".
 * It then uses the user parsed from it to fill the job prompt and the avatar image.
 */
package com.example.ailpro.activity;

import android.os.Handler;
import android.os.Message;

import com.example.ailpro.R;
import com.example.ailpro.log.ImageLoaderHelper;
import com.example.ailpro.model.UserInfo;

final class ZyResultHandler extends Handler{

	final Requset_More_ZyActivity activity;
	
	ZyResultHandler(Requset_More_ZyActivity activity) {
		this.activity=activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {

		case 0:
			// Assigning answerText here is what lets the Zy option clicks go ahead, since they
			// ignore clicks while it is empty.
			activity. answerText = msg.obj.toString();
			activity. nextIntent.putExtra("result",  activity. answerText);
			UserInfo useInfo = BaseActivity.getUserInfo(
					activity. answerText, 0);
			activity. zyText.setText("我是" + useInfo.getJob()
					+ ",你是做什么的呀?");
			// 设置头像
			ImageLoaderHelper.displayImage(
					useInfo.getFilename(), activity. imgView, R.drawable.login_logo);
			break;

		default:
			break;
		}
	}
};
