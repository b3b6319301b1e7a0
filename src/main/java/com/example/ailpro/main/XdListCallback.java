/*
 * Receives a page of users for the card stack. pageType chooses between keeping the page as a
 * prefetch and displaying it right away.
 */
package com.example.ailpro.main;

import com.example.ailpro.parser.ResponseParser;

import cn.txplay.util.ResponseCallback;

final class XdListCallback implements ResponseCallback {
	XdListCallback(XdFragmentActivity2 activity, int pageType3) {
		this.activity = activity;
		this.pageType = pageType3;
	}
	
	final XdFragmentActivity2 activity;
	private final int pageType;

	@Override
	public final void onResponse(String result2) {
		// type 1 preloads the next batch, others show the result at once
		if(pageType==1) {
			// The prefetch is only stored, and no message is sent. XdItemListener moves it into
			// batchItems when the last card is reached.
			activity.nextBatch = ResponseParser.parseUserList(result2);
		}else {
			activity.batchItems = ResponseParser.parseUserList(result2);
			// batchItems must be set before the message, because case 0 of XdPageHandler reads it.
			activity.handler.sendEmptyMessage(0);
		}
	}
}
