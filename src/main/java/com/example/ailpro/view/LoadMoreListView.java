package com.example.ailpro.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.ailpro.activity.BaseActivity;

/**
 * List that asks its OnLoadMoreListener for the next page when it is scrolled to the end, unless
 * a page is still loading, there are no more pages, or its refresh view is refreshing. A footer
 * shows which of these holds.
 */
public class LoadMoreListView extends ListView implements AbsListView.OnScrollListener {
	private OnLoadMoreListener loadMoreListener;
	private RefreshAndLoadMoreView refreshView;
	private TextView footer;
	private boolean loading;
	private boolean canLoadMore;

	public LoadMoreListView(Context context) {
		super(context);
		createFooter();
	}

	public LoadMoreListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		createFooter();
	}

	private void createFooter() {
		footer = new TextView(getContext());
		int padding = BaseActivity.dip2px(getContext(), 12);
		footer.setPadding(0, padding, 0, padding);
		footer.setGravity(Gravity.CENTER);
		footer.setTextColor(Color.GRAY);
		addFooterView(footer, null, false);
		setOnScrollListener(this);
		init();
	}

	/**
	 * Back to the state of a first page: nothing loading and more pages may follow.
	 */
	public final void init() {
		loading = false;
		setCanLoadMore(true);
	}

	public final void setOnLoadMoreListener(OnLoadMoreListener listener) {
		loadMoreListener = listener;
	}

	public final void setRefreshView(RefreshAndLoadMoreView refreshView) {
		this.refreshView = refreshView;
	}

	public final boolean isLoading() {
		return loading;
	}

	// The page asked for has arrived
	public final void onLoadComplete() {
		loading = false;
		footer.setText(canLoadMore ? "上拉加载更多" : "没有更多了");
	}

	public final void setCanLoadMore(boolean canLoadMore) {
		this.canLoadMore = canLoadMore;
		footer.setText(canLoadMore ? (loading ? "正在加载..." : "上拉加载更多") : "");
	}

	public final void showNoMoreData() {
		canLoadMore = false;
		footer.setText("没有更多了");
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// totalItemCount counts the footer, so an empty list has 1
		if (loading || !canLoadMore || loadMoreListener == null || totalItemCount <= 1
				|| firstVisibleItem + visibleItemCount < totalItemCount)
			return;
		if (refreshView != null && refreshView.isRefreshing())
			return;
		loading = true;
		footer.setText("正在加载...");
		loadMoreListener.onLoadMore();
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}
}
