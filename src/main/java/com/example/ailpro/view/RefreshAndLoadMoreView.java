/*
 * A SwipeRefreshLayout that applies its progress colours after inflation and, while the attached
 * LoadMoreListView reports loading, returns false from onTouchEvent so no refresh gesture starts.
 */
package com.example.ailpro.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.wmlover.R;

/**
 * 主要解决加载更多时刷新可能出现的问题
 */
public class RefreshAndLoadMoreView extends SwipeRefreshLayout {

	private LoadMoreListView loadMoreView;

	public RefreshAndLoadMoreView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// this support library's setColorScheme needs the child view in place
		setColorScheme(R.color.main_red, R.color.main_red, R.color.main_red, R.color.main_red);
	}
	

	public final void setLoadMoreView(LoadMoreListView loadMoreView) {
		this.loadMoreView = loadMoreView;
	}


	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Without a registered list, touches always go to the normal refresh handling.
		if (loadMoreView != null) {
			if (loadMoreView.isLoading()) {
				return false;
			}
		}
		return super.onTouchEvent(ev);
	}

}
