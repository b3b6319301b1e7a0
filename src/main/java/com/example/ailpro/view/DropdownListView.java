package com.example.ailpro.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.ailpro.activity.BaseActivity;

/**
 * List whose top can be pulled down: pulled at its first row, it shows a loading header and asks
 * its listener for the earlier page until stopRefresh is called.
 */
public class DropdownListView extends ListView {
	private final TextView header;
	private PageChangeListener refreshListener;
	private boolean refreshing;
	private float downY;

	public DropdownListView(Context context) {
		this(context, null);
	}

	public DropdownListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		header = new TextView(context);
		header.setText("正在加载...");
		header.setTextColor(Color.GRAY);
		header.setGravity(Gravity.CENTER);
		int padding = BaseActivity.dip2px(context, 10);
		header.setPadding(0, padding, 0, padding);
		header.setVisibility(View.GONE);
		// A header row cannot be hidden itself, so its content is
		FrameLayout holder = new FrameLayout(context);
		holder.addView(header);
		addHeaderView(holder, null, false);
	}

	public final void setOnRefreshListener(PageChangeListener listener) {
		refreshListener = listener;
	}

	public final void stopRefresh() {
		refreshing = false;
		header.setVisibility(View.GONE);
	}

	// Watched here rather than in onTouchEvent so an OnTouchListener cannot hide the pull
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
			downY = ev.getY();
		} else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !refreshing
				&& refreshListener != null && ev.getY() - downY > BaseActivity.dip2px(getContext(), 60)
				&& getFirstVisiblePosition() == 0
				&& (getChildCount() == 0 || getChildAt(0).getTop() >= getListPaddingTop())) {
			refreshing = true;
			header.setVisibility(View.VISIBLE);
			refreshListener.onPageChanged();
		}
		return super.dispatchTouchEvent(ev);
	}
}
