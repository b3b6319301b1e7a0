package com.example.ailpro.activity;

import com.example.ailpro.d.TextResultCallback;
import com.example.ailpro.view.LoadingDialogHelper;

import cn.txplay.util.Logger;

final class DeleteImageCallback implements TextResultCallback {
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
			if (type.equals("1")) { 
				LoadingDialogHelper.showLoadingWithCancel(handler.activity,
						LoadingDialogHelper.loadingMessage, true);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
