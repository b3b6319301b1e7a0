/*
 * Redraws PublishImageAdapter when RefreshTask sends message 1; any other message code is ignored.
 */
package com.example.ailpro.pic;

import android.os.Handler;
import android.os.Message;

final class RefreshHandler extends Handler {

	final PublishImageAdapter adapter;

	RefreshHandler(PublishImageAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (msg.what == 1) {// 图片已刷新
			adapter.notifyDataSetChanged();
		}
	}
}
