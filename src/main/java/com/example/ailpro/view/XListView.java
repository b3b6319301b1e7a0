package com.example.ailpro.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * List with an XListFooter. Once load-more is enabled, scrolling to the end or tapping the footer
 * asks the LoadMoreListener for the next page; stopLoadMore ends that load.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {
	private final XListFooter footer;
	private LoadMoreListener loadMoreListener;
	private boolean loadMoreEnabled;
	private boolean loading;

	public XListView(Context context) {
		this(context, null);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		footer = new XListFooter(context);
		footer.setOnClickListener(new FooterClickListener(this));
		setOnScrollListener(this);
	}

	public final void setLoadMoreListener(LoadMoreListener listener) {
		loadMoreListener = listener;
	}

	public final void enableLoadMore() {
		if (!loadMoreEnabled) {
			loadMoreEnabled = true;
			addFooterView(footer);
			footer.show();
			footer.setState(0);
		}
	}

	final void loadMore() {
		if (loadMoreEnabled && !loading && loadMoreListener != null) {
			loading = true;
			footer.setState(2);
			loadMoreListener.onLoadMore();
		}
	}

	public final void stopLoadMore() {
		loading = false;
		footer.setState(0);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// totalItemCount counts the footer, so an empty list has 1
		if (totalItemCount > 1 && firstVisibleItem + visibleItemCount >= totalItemCount)
			loadMore();
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}
}
