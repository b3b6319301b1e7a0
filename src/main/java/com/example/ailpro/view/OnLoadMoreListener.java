package com.example.ailpro.view;

/**
 * Told by LoadMoreListView when the list is scrolled to its end and the next page is wanted.
 */
public interface OnLoadMoreListener {
	void onLoadMore();
}
