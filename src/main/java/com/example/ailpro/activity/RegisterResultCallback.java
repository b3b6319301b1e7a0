/*
 * Handles the registration reply. It first dismisses the shared loading indicator, then on success
 * saves the user, shows a success SweetAlertDialog and schedules a delayed step on the activity's
 * handler; on failure it shows the register_fail toast.
 */
package com.example.ailpro.activity;

import com.example.ailpro.R;
import com.example.ailpro.sweetalert.SweetAlertDialog;
import com.example.ailpro.util.ToastUtil;
import com.example.ailpro.view.LoadingDialogHelper;

import cn.txplay.util.ResponseCallback;

final class RegisterResultCallback implements ResponseCallback {


	final RegisterActivity activity;
	
	RegisterResultCallback(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String result) {
		LoadingDialogHelper.dismissLoading();
		if (BaseActivity.isResultOk(result)) {

			RegisterActivity.saveUser(activity, result);

			try {
				// The dialog and delayed step are skipped for a finishing activity, though the
				// user has already been saved by then.
				if (!activity.isFinishing()) {

					
					activity.loadingDialog = new SweetAlertDialog(activity,
							2)
							.setTitleText("注册")
							.setConfirmClickListener(
									new RegisterDialogClickListener(RegisterResultCallback.this))
							.setContentText("恭喜你，注册成功!");
					activity.loadingDialog.show();
					
					BaseActivity.runDelayed(activity.handler, 1000);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		} else {

			ToastUtil.show(R.string.register_fail);
		}
	}
	

}
