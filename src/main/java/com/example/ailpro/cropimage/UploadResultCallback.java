/*
 * Forwards the upload reply string to uploadHandler as message 4, so it is handled on the
 * handler's looper thread rather than on the caller's thread.
 */
package com.example.ailpro.cropimage;

import cn.txplay.util.ResultCallback;

final class UploadResultCallback implements ResultCallback{
	
	final CropImageActivity activity;
	

	UploadResultCallback(CropImageActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResult(String result) {
        activity.uploadHandler.obtainMessage(4, result).sendToTarget();		           
    }
}
