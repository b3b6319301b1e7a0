/*
 * Message hub for the property-verification screen. Message 0 finishes the activity. Message 1
 * carries the server reply, which is logged, parsed and shown in a result dialog, with user info
 * saved on success. Messages 11 and 12 start the camera or the gallery picker for a result.
 */
package com.example.ailpro.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;

import com.example.ailpro.model.UserInfo;
import com.example.ailpro.sweetalert.SweetAlertDialog;
import com.example.ailpro.view.LoadingDialogHelper;

import cn.txplay.util.Logger;

import java.io.File;

import org.json.JSONObject;

final class MoneyRelHandler extends Handler {
	final MoneyRelActivity activity;

	MoneyRelHandler(MoneyRelActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			this.activity.finish();
			break;
		case 1:
			Logger.log(
					BaseActivity.logTag,
					new StringBuilder("返回数据：----").append(
							msg.obj.toString()).toString());
			LoadingDialogHelper.dismissLoading();
			JSONObject newAddress = null;
			try {
				// Dialog type 2 is used when resultNo is "1" and type 1 for any other value.
				int type = 2;
				newAddress = new JSONObject(msg.obj.toString());
				if (newAddress.getString("resultNo").equals(
						"1")) {
					type = 2;
					UserInfo.getInstance(msg.obj.toString()).saveUserInfo(this.activity);
				} else {
					type = 1;
				}
				new SweetAlertDialog(this.activity, type)
						.setTitleText("房产验证")
						.setConfirmClickListener(
								new MoneyDialogClickListener(
										MoneyRelHandler.this))
						.setContentText(newAddress.getString("resultInfo"))
						.show();
				// The activity's handler is passed to BaseActivity.runDelayed with a 1000 ms delay
				// after the dialog is shown.
				BaseActivity.runDelayed(this.activity.handler, 1000);
				Logger.log(
						BaseActivity.logTag,
						new StringBuilder("resultInfo---")
								.append(newAddress.getString("resultInfo"))
								.toString());
			} catch (Exception e) {
				// Reached for invalid JSON or a missing resultNo or resultInfo key. In that case a
				// generic error dialog replaces the result dialog and no delayed call is made.
				e.printStackTrace();
				new SweetAlertDialog(this.activity, SweetAlertDialog.ERROR_TYPE)
						.setTitleText("房产验证")
						.setContentText("数据异常，请稍后重试")
						.show();
			}
			break;
		case 11:
			Intent getImageByCamera = new Intent(
					"android.media.action.IMAGE_CAPTURE");
			// The camera writes its capture to image.jpg at the root of external storage. Request
			// code 1 lets the activity's result handling tell it apart from the gallery pick,
			// which uses 2.
			getImageByCamera.putExtra("output", Uri.fromFile(new File(
					Environment.getExternalStorageDirectory(), "image.jpg")));
			this.activity.startActivityForResult(getImageByCamera,
					1);
			break;
		case 12:
			Intent getImage = new Intent(Intent.ACTION_PICK,
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			getImage.putExtra("name", "picture");
			this.activity.startActivityForResult(getImage,
					2);
			break;
		}
	}
}
