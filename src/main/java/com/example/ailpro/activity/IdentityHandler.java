/*
 * Drives an identity-verification screen on the main thread. A what-1 message carries the server's
 * JSON reply, as IdentityResultCallback posts it; what 0 finishes the activity; and 11, 12, 21 and
 * 22 start camera or gallery pickers for two separate images. On success it saves the returned
 * user info, shows a success dialog and schedules a delayed step through BaseActivity.runDelayed.
 * On failure it shows an AlertDialog whose IdentityCallback may redirect to the profile screen.
 */
package com.example.ailpro.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;

import cn.txplay.util.Logger;

import com.example.ailpro.model.UserInfo;
import com.example.ailpro.sweetalert.SweetAlertDialog;
import com.example.ailpro.view.AlertDialog;
import com.example.ailpro.view.LoadingDialogHelper;

import java.io.File;

import org.json.JSONObject;

final class IdentityHandler extends Handler {
	
	final SfRelActivity activity;
	
	IdentityHandler(SfRelActivity sra)
	{
		this.activity = sra;
	}

	@Override
	public final void handleMessage(Message msg)
	{
		switch (msg.what) {
		case 1:
			LoadingDialogHelper.dismissLoading();
			try {
				// msg.obj is parsed here and again by UserInfo.getInstance. Any parse or
				// missing-field error falls to the catch, which shows the generic retry message
				// instead of the server's text.
				final JSONObject obj = new JSONObject(msg.obj.toString());
				if (obj.getString("resultNo").equals("1")) {
					final UserInfo info = UserInfo
							.getInstance(msg.obj.toString());
					info.saveUserInfo(activity);
					new SweetAlertDialog(activity, SweetAlertDialog.SUCCESS_TYPE)
							.setTitleText("身份验证")
							.setConfirmClickListener(new IdentityDialogClickListener(this))
							.setContentText(obj.getString("resultInfo")).show();
					BaseActivity.runDelayed(activity.resultHandler, 1000);
				} else {
					new AlertDialog(activity, new IdentityCallback(this,obj),
							"身份验证", obj.getString("resultInfo"), "关闭",
							0);
				}
				Logger.log(BaseActivity.testTag, "resultInfo---" + obj.getString("resultInfo"));
			} catch (Exception e) {
				e.printStackTrace();
				new SweetAlertDialog(activity, SweetAlertDialog.ERROR_TYPE).setTitleText("身份验证").setContentText("数据异常，请稍后重试").show();
			}
			break;
		case 0:
			activity.finish();
			break;

		// Cases 11 and 21 save the photo to different files, image.jpg and image2.jpg, and use
		// request codes 1 and 3, so the result can be matched to the right image. The pick cases
		// 12 and 22 use codes 2 and 4 in the same way.
		case 11:
			final Intent res1 = new Intent(
					android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
			res1.putExtra(
					android.provider.MediaStore.EXTRA_OUTPUT,
					Uri.fromFile(new File(Environment
							.getExternalStorageDirectory(), "image.jpg")));
			activity.startActivityForResult(res1, 1);
			break;
		case 12:
			final Intent res2 = new Intent(Intent.ACTION_PICK,
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			res2.putExtra("name", "picture");
			activity.startActivityForResult(res2, 2);
			break;

		case 21:
			final Intent resc1 = new Intent(
					MediaStore.ACTION_IMAGE_CAPTURE);
			resc1.putExtra(MediaStore.EXTRA_OUTPUT, Uri
					.fromFile(new File(Environment
							.getExternalStorageDirectory(),
							"image2.jpg")));
			activity.startActivityForResult(resc1, 3);
			break;
		case 22:
			final Intent resc2 = new Intent(Intent.ACTION_PICK,
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			resc2.putExtra("name", "picture");
			activity.startActivityForResult(resc2, 4);
			break;
		}
	}

}
