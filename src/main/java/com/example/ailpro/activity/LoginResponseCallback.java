/*
 * Handles the login reply. It first dismisses the loading dialog. If BaseActivity.isResultOk
 * accepts the result, it builds a UserInfo from the response, stores the uid with the raw
 * response, saves the user info, shows a success dialog and schedules the login handler after 1000
 * ms. Otherwise it shows a failure toast.
 */
package com.example.ailpro.activity;

import cn.txplay.util.ResponseCallback;

import com.example.ailpro.model.UserInfo;
import com.example.ailpro.sweetalert.SweetAlertDialog;
import com.example.ailpro.util.ToastUtil;
import com.example.ailpro.view.LoadingDialogHelper;

final class LoginResponseCallback implements ResponseCallback {
	final LoginClickListener clickListener;

	LoginResponseCallback(LoginClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public final void onResponse(String result) {
		LoadingDialogHelper.dismissLoading();
		if (BaseActivity.isResultOk(result)) {
			UserInfo userInfo = UserInfo.getInstance(result);
			LoginActivity.saveUser(userInfo.getUid(), result,
					this.clickListener.activity);
			userInfo.saveUserInfo(this.clickListener.activity);
			try {
				// Skipped while the activity is finishing. The user data saved above stays stored
				// even if this block is skipped or throws.
				if (!this.clickListener.activity.isFinishing()) {
					new SweetAlertDialog(this.clickListener.activity,
							2)
							.setTitleText("登录")
							.setConfirmClickListener(
									new LoginDialogClickListener(
											LoginResponseCallback.this))
							.setContentText("登录成功!").show();
					BaseActivity
							.runDelayed(this.clickListener.activity.loginHandler,
									1000);
				}
			} catch (Exception e) {
			}
		} else {
			ToastUtil.show("登录失败！");
		}
	}
}
