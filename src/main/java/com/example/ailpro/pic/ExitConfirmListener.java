/*
 * Callback for the exit dialog: a result of "1" clears the shared image selection and closes
 * PublishedActivity, and any other result keeps the user editing.
 */
package com.example.ailpro.pic;

import com.example.ailpro.activity.BaseActivity;
import com.example.ailpro.d.TextResultCallback;

import cn.txplay.util.Logger;

final class ExitConfirmListener implements TextResultCallback {

	final PublishedActivity activity;
	
	ExitConfirmListener(PublishedActivity act){
		activity = act;
	}
	
	@Override
	public final void onResult(String type) {
		try {
			Logger.debug(BaseActivity.logTag, "type----" + type);
			if (type.equals("1")) {
				// 清空内存中保存的已选图片信息
				PublishedActivity.clearSelectedImages();

				// back to last view
				activity.finish();
			}
		} catch (Exception e) {
			// A null result throws on equals and ends up here, which leaves the screen open.
			e.printStackTrace();
		}
	}
}
