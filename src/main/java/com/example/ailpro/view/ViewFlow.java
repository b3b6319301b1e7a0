/*
 * Pages through an adapter's item views horizontally, keeping only the selected item and its
 * direct neighbours as children, laid side by side and each one view wide. A drag scrolls the
 * content within the span of those children. On release, the scroll offset and the fling velocity
 * pick a target child, and snapToScreen animates to it one frame at a time. When the animation
 * ends, the change in child index moves selectedPosition, and reloadViews rebuilds the children
 * around it. It also posts a SelectionRunnable to restore the scroll and tells the indicator about
 * the switch.
 */
package com.example.ailpro.view;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Scroller;

/**
 * Horizontal pager over an adapter's views: it holds the view on show and one on each side, and a
 * swipe or fling moves to the neighbour. A CircleFlowIndicator can show the position.
 */
public class ViewFlow extends AdapterView<Adapter> {
	Adapter adapter;
	// Index among the children of the view on show
	int currentPosition;
	// Adapter position of the view on show
	int selectedPosition;
	// Child index that SelectionRunnable scrolls to
	int scrollPosition;
	ViewTreeObserver.OnGlobalLayoutListener layoutListener = new GlobalLayoutListener(this);
	private AdapterDataObserver dataObserver;
	private CircleFlowIndicator indicator;
	private final Scroller scroller;
	private final int touchSlop;
	private VelocityTracker velocityTracker;
	private float lastX;
	private boolean dragging;
	/**
	 * -1 means no snap is pending; snapToScreen sets it and snapStep consumes it once the scroller
	 * has finished.
	 */
	private int nextScreen = -1;
	// Moves the flow one step towards nextScreen with each display frame
	private final Runnable snapStep = new Runnable() {
		@Override
		public void run() {
			if (scroller.computeScrollOffset()) {
				scrollTo(scroller.getCurrX(), scroller.getCurrY());
				postOnAnimation(this);
			} else if (nextScreen != -1) {
				// Example: children show positions 4, 5 and 6 with currentPosition 1; a snap to
				// child 2 gives delta 1, so selectedPosition becomes 6 and the rebuild shows 5, 6
				// and 7. A snap back to the same child gives 0 and keeps the children.
				int delta = nextScreen - currentPosition;
				// Cleared before reloadViews so a later run of this runnable cannot apply the same
				// delta twice.
				nextScreen = -1;
				if (delta != 0) {
					selectedPosition += delta;
					reloadViews();
				}
			}
		}
	};

	public ViewFlow(Context context) {
		this(context, null);
	}

	public ViewFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
		scroller = new Scroller(context);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	@Override
	public Adapter getAdapter() {
		return adapter;
	}

	@Override
	public void setAdapter(Adapter adapter) {
		if (this.adapter != null && dataObserver != null)
			this.adapter.unregisterDataSetObserver(dataObserver);
		this.adapter = adapter;
		if (adapter != null) {
			dataObserver = new AdapterDataObserver(this);
			adapter.registerDataSetObserver(dataObserver);
		}
		selectedPosition = 0;
		reloadViews();
	}

	@Override
	public View getSelectedView() {
		return getChildAt(currentPosition);
	}

	@Override
	public void setSelection(int position) {
		selectedPosition = position;
		reloadViews();
	}

	public void setFlowIndicator(CircleFlowIndicator indicator) {
		this.indicator = indicator;
		indicator.setViewFlow(this);
	}

	// Rebuilds the children around selectedPosition
	void reloadViews() {
		removeAllViewsInLayout();
		int count = adapter == null ? 0 : adapter.getCount();
		// With count 0 this is max(0, min(p, -1)) = 0, so an empty or missing adapter leaves
		// selectedPosition at 0 and adds no children.
		selectedPosition = Math.max(0, Math.min(selectedPosition, count - 1));
		currentPosition = 0;
		if (count > 0) {
			// Example: selecting 0 of 5 gives children 0 and 1 with currentPosition 0; selecting 4
			// gives children 3 and 4 with currentPosition 1.
			int first = Math.max(0, selectedPosition - 1);
			int last = Math.min(count - 1, selectedPosition + 1);
			for (int i = first; i <= last; i++)
				addViewInLayout(adapter.getView(i, null, this), -1,
						new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT), true);
			currentPosition = selectedPosition - first;
		}
		requestLayout();
		invalidate();
		// SelectionRunnable scrolls to this child after the new layout, because the children were
		// just replaced while the old scroll offset still applies.
		scrollPosition = currentPosition;
		post(new SelectionRunnable(this));
		if (indicator != null)
			indicator.onSwitched();
	}

	void scrollToPosition(int index) {
		scroller.forceFinished(true);
		scrollTo(index * getWidth(), 0);
	}

	private void snapToScreen(int index) {
		nextScreen = index;
		int dx = index * getWidth() - getScrollX();
		// The duration equals the distance in pixels, so a 300-pixel snap lasts 300 ms.
		scroller.startScroll(getScrollX(), 0, dx, 0, Math.abs(dx));
		// Removing any queued step first keeps only one chain of snapStep running.
		removeCallbacks(snapStep);
		postOnAnimation(snapStep);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Every child is forced to the flow's exact size, so one page equals getWidth(), which the
		// scroll math in scrollToPosition, snapToScreen and onTouchEvent depends on.
		int width = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
		int height = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
		for (int i = 0; i < getChildCount(); i++)
			getChildAt(i).measure(width, height);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int left = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			child.layout(left, 0, left + child.getMeasuredWidth(), child.getMeasuredHeight());
			left += child.getMeasuredWidth();
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		scrollPosition = currentPosition;
		post(new SelectionRunnable(this));
	}

	@Override
	protected void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// The selection is applied again once the new layout is done
		getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
			lastX = ev.getX();
			// A touch that lands while a snap is still running is taken at once, so onTouchEvent
			// can stop it.
			dragging = !scroller.isFinished();
		} else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - lastX) > touchSlop) {
			dragging = true;
		}
		return dragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (getChildCount() == 0)
			return false;
		if (velocityTracker == null)
			velocityTracker = VelocityTracker.obtain();
		velocityTracker.addMovement(ev);
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			scroller.forceFinished(true);
			lastX = ev.getX();
			break;
		case MotionEvent.ACTION_MOVE:
			// The scroll is clamped between the first and last child; with 3 children 480 px wide,
			// the maximum is 960.
			int max = (getChildCount() - 1) * getWidth();
			int dx = (int) (lastX - ev.getX());
			scrollTo(Math.max(0, Math.min(max, getScrollX() + dx)), 0);
			lastX = ev.getX();
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			velocityTracker.computeCurrentVelocity(1000);
			float velocity = velocityTracker.getXVelocity();
			// Rounds to the nearest page: a scroll of 700 at width 480 gives 1.46, so the target
			// is 1. Using max(width, 1) avoids division by zero before the first layout.
			int target = Math.round((float) getScrollX() / Math.max(getWidth(), 1));
			// A rightward fling faster than 1000 px/s goes to the previous child, and a leftward
			// one goes to the next, whatever the rounding chose.
			if (velocity > 1000 && currentPosition > 0)
				target = currentPosition - 1;
			else if (velocity < -1000 && currentPosition < getChildCount() - 1)
				target = currentPosition + 1;
			snapToScreen(Math.max(0, Math.min(getChildCount() - 1, target)));
			// The tracker is released and nulled, so the next gesture obtains a new one.
			velocityTracker.recycle();
			velocityTracker = null;
			dragging = false;
			break;
		}
		return true;
	}
}
