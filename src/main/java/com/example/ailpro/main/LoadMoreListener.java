/*
 * Load-more hook for notices: it adds one to the fragment's page and calls loadNotices with
 * argument 1.
 */
package com.example.ailpro.main;

import com.example.ailpro.view.OnLoadMoreListener;

final class LoadMoreListener implements OnLoadMoreListener {
	final NoticeFragment fragment;

	LoadMoreListener(NoticeFragment fragment2) {
		this.fragment = fragment2;
	}

	@Override
	public final void onLoadMore() {
		this.fragment.page += 1;
		this.fragment.loadNotices(1);
	}
}
