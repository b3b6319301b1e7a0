/*
 * Parses a gift-list response into the fragment's items, then sends message 0. Items is assigned
 * first because the handler's code 0 reads it.
 */
package com.example.ailpro.fragment;

import cn.txplay.util.ResponseCallback;
import com.example.ailpro.parser.ResponseParser;

final class GiftListCallback implements ResponseCallback {
	final GiftListFragment fragment;

	GiftListCallback(GiftListFragment giftlistfragment) {
		fragment = giftlistfragment;
	}

	@Override
	public final void onResponse(String responseString) {
		fragment.items = ResponseParser.parseGiftList(responseString);
		fragment.handler.sendEmptyMessage(0);
	}
}
