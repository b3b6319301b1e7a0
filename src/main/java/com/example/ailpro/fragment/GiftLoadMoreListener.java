/*
 * Advances the fragment's page by one and requests that page. Because the page is above 0, code 0
 * appends the result instead of rebuilding.
 */
package com.example.ailpro.fragment;

import com.example.ailpro.view.OnLoadMoreListener;

final class GiftLoadMoreListener implements OnLoadMoreListener {
	final GiftListFragment fragment;

	GiftLoadMoreListener(GiftListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onLoadMore() {
		this.fragment.page = this.fragment.page + 1;
		fragment.loadGifts();
	}
}
