/*
 * Handler bound to the thread that creates it: message 0 shows a toast about the nine-image limit,
 * and any other message is ignored.
 */
package com.example.ailpro.pic;

import android.os.Handler;
import android.os.Message;

import com.example.ailpro.util.ToastUtil;

final class GridHandler extends Handler {

	final ImageGridActivity activity;

	GridHandler(ImageGridActivity act) {
		activity = act;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (msg.what == 0) {// 已选满9张
			ToastUtil.show("最多选择9张图片");
		}
	}
}
