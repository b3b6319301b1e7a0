package com.example.ailpro.activity;

import com.example.ailpro.d.TextResultCallback;
import com.example.ailpro.view.LoadingDialogHelper;

import cn.txplay.util.Logger;

final class ImageGalleryPayCallback implements TextResultCallback {

	final ImageGalleryActivity activity;
	
	ImageGalleryPayCallback(ImageGalleryActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onResult(String result) {
		try {
			Logger.log(BaseActivity.logTag, "type----" + result);
			Logger.log(BaseActivity.logTag, "getTag----" + activity.currentImageId);
			// Only result "1" shows a cancelable loading dialog and deletes currentImageId. Other
			// results are only logged, and a null result is caught.
			if(result.equals("1")){
				LoadingDialogHelper.showLoadingWithCancel(activity, LoadingDialogHelper.loadingMessage, true);
				ImageGalleryActivity.deleteImage(activity, activity.currentImageId);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
