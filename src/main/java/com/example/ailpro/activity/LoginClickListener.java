/*
 * Validates the login form, builds a signed parameter set and fires the login HTTP request. The
 * account and password fields, read from static fields of LoginActivity, must both be non-empty;
 * otherwise a toast names the missing one and nothing is sent. Credentials go through a
 * StringCipher and are combined with location, channel and address fields from the application's
 * shared LocationEntity. The parameters are stored on the activity, joined with & onto the login
 * URL and handed to an HttpTask. A cancelable loading dialog shows while LoginResponseCallback
 * waits for the reply.
 */
package com.example.ailpro.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.example.ailpro.log.MyApplication;
import com.example.ailpro.model.LocationEntity;
import com.example.ailpro.util.AppUtils;
import com.example.ailpro.util.ToastUtil;
import com.example.ailpro.view.LoadingDialogHelper;

import cn.txplay.util.StringCipher;
import cn.txplay.util.HttpTask;
import cn.txplay.util.Logger;
import cn.txplay.util.SignUtil;

final class LoginClickListener implements OnClickListener {
	final LoginActivity activity;

	LoginClickListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		LocationEntity locationEntity = new LocationEntity();
		 // Replaces the fresh entity with the application's shared one, so the fields below carry
		 // the latest stored location.
		 locationEntity=((MyApplication) activity.getApplication()).locationEntity;
		if (LoginActivity.accountInput.getInputText().toString().equals("")) {
			ToastUtil.show("请输入登录名");
		} else if (LoginActivity.usernameEdit.getText().toString().equals("")) {
			ToastUtil.show("请输入密码");
		} else {
			StringCipher encryptor = new StringCipher("YOUR_16_CHAR_KEY");
			Logger.log(BaseActivity.logTag,
					"edit_username：----" + LoginActivity.accountInput.getInputText().toString());
			Logger.log(BaseActivity.logTag,
					"edit_pwd：----" + encryptor.encrypt(LoginActivity.accountInput.getInputText().toString()));
			this.activity.requestParams = new SignUtil(
					this.activity);
			// Both credentials are trimmed before encoding, while the emptiness checks above use
			// the untrimmed text.
			this.activity.requestParams.put("username",encryptor.encrypt(LoginActivity.accountInput.getInputText().toString().trim()));//username
			this.activity.requestParams.put("password",encryptor.encrypt(LoginActivity.usernameEdit.getText().toString().trim()));//密码
			this.activity.requestParams.put("latitude", locationEntity.getLatitude());
			this.activity.requestParams.put("longitude", locationEntity.getLongitude());
			this.activity.requestParams.put("country", locationEntity.getConuntry());
			this.activity.requestParams.put("area", locationEntity.getProvince());					
			this.activity.requestParams.put("locality",locationEntity.getCity());
			this.activity.requestParams.put("channel",AppUtils.getUmengChannel(activity));
			this.activity.requestParams.put("provider", "");
			this.activity.requestParams.put("address",locationEntity.getAddress());
			LoadingDialogHelper.showLoadingWithCancel(this.activity,
					"正在登录...", true);
			new HttpTask(new LoginResponseCallback(LoginClickListener.this), this.activity)
					.execute(new StringBuilder(
							"http://app.api-host.example/index.php?c=Login&").append(
							this.activity.requestParams.join("&"))
							.toString());
		}
	}
}
