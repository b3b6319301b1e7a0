/*
 * Acts as both the confirm-dialog listener and the HTTP reply handler for album images. A "1"
 * answer from the dialog sends a signed delete request for the image id held in the activity's
 * imagePath. The reply to that request, or to the set-head request built in PhoneManagerHandler,
 * stores the returned account and redraws the album.
 */
package com.example.ailpro.activity;

import com.example.ailpro.d.TextResultCallback;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.ToastUtil;
import com.example.ailpro.view.LoadingDialogHelper;

import org.json.JSONException;
import org.json.JSONObject;

import cn.txplay.util.HttpTask;
import cn.txplay.util.Logger;
import cn.txplay.util.ResponseCallback;
import cn.txplay.util.SignUtil;

final class DeleteImageCallback implements TextResultCallback, ResponseCallback {
	/** UI处理程序 */
	final PhoneManagerHandler handler;

	DeleteImageCallback(PhoneManagerHandler handler) {
		this.handler = handler;
	}

	/** {@inheritDoc} */
	@Override
	public final void onResult(String type) {
		try {
			Logger.log(BaseActivity.logTag, "type----" + type);
			Logger.log(BaseActivity.logTag,
					"getTag----" + handler.activity.imagePath);
			// Only the answer "1" starts the delete; a null type throws here and is caught below.
			if (type.equals("1")) { 
				// This loading dialog is closed first thing in onResponse.
				LoadingDialogHelper.showLoadingWithCancel(handler.activity,
						LoadingDialogHelper.loadingMessage, true);
				new HttpTask(this, handler.activity).request("http://upload.example/index.php?c=UserImg&a=ImgDel"
						+ SignUtil.sign(UserInfo.getInstance(handler.activity).getSession() + "&id="
								+ handler.activity.imagePath));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** The answer to the delete or the set-head (message 11): the account, its album shown again. */
	@Override
	public final void onResponse(String result) {
		try {
			LoadingDialogHelper.dismissLoading();
			JSONObject json = new JSONObject(result);
			// On any other resultNo the album is left as it is and only the message is shown.
			if (json.getString("resultNo").equals("1")) {
				UserInfo.getInstance(result).saveUserInfo(handler.activity);
				handler.activity.loadImages();
			}
			ToastUtil.show(json.getString("resultInfo"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
