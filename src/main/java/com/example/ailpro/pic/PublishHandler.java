/*
 * Runs on the looper of the thread that created it and turns message codes into UI actions for
 * PublishedActivity. These actions close the activity, show a toast, take a photo, open the
 * picker, or handle the result of a publish. PublishResponseListener sends codes 13 and 14, with
 * the server's text in obj.
 */
package com.example.ailpro.pic;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.example.ailpro.activity.BaseActivity;
import com.example.ailpro.sweetalert.SweetAlertDialog;
import com.example.ailpro.util.PrefsHelper;
import com.example.ailpro.util.ToastUtil;
import com.example.ailpro.view.LoadingDialogHelper;

final class PublishHandler extends Handler {

	final PublishedActivity activity;

	PublishHandler(PublishedActivity act) {
		activity = act;
	}

	@SuppressLint("InlinedApi")
	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			activity.finish();
			break;
		case 1:// 吐Toast消息
			// Cases 1 and 14 call toString on obj, so anyone who sends these codes must attach a
			// message object.
			ToastUtil.show(msg.obj.toString());
			break;
		case 11:// 拍照
			activity.takePhoto();
			break;
		case 12:// 选取图片
			Intent intent = new Intent(activity, TestPicActivity.class);
			activity.startActivity(intent);
			break;
		case 13:// 发布成功
			LoadingDialogHelper.dismissLoading();
			// 存入新动态标志位
			PrefsHelper.putStringPref(activity, "new_talk", "1");

			// 清空所有存储的图片信息(内存）
			PublishedActivity.clearSelectedImages();
			// 弹出一个对话框，显示发布已完成
			try{
				// A dialog can't be shown on an activity that is already finishing.
				if (!activity.isFinishing()) {
					new SweetAlertDialog(activity, SweetAlertDialog.SUCCESS_TYPE)
						.setTitleText("发布成功")
						.setConfirmClickListener(new PublishDialogListener(this))
						.setContentText("可在我的个人中心查看")
						.show();
					BaseActivity.runDelayed(activity.handler, 2000);
				}
			}catch (Exception e) {
			}
			break;
		case 14:// 发布失败
			LoadingDialogHelper.dismissLoading();
			ToastUtil.show(msg.obj.toString());
			break;
		default:
			break;
		}
	}

}
