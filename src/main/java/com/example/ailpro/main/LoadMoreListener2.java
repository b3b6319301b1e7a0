/*
 * Asks for the next page of messages when the list scrolls to its end.
 */
package com.example.ailpro.main;

import com.example.ailpro.view.OnLoadMoreListener;

final class LoadMoreListener2 implements OnLoadMoreListener {
	final MessageFragment fragment;
	
	LoadMoreListener2(MessageFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void onLoadMore() {
		// MessageResultCallback replaces messages with each response, so this checks only the last
		// loaded page; an empty last page stops further paging.
		if (fragment.messages.size() > 0) {
			fragment.page++;
			fragment.loadMessages(1);
		}
	}
}
