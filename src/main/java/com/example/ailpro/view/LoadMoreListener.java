package com.example.ailpro.view;

/**
 * Told by XListView when its footer is reached or tapped and the next page is wanted.
 */
public interface LoadMoreListener {
	void onLoadMore();
}
