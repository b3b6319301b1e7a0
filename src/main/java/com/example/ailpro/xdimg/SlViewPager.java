/*
 * Horizontal pager that lays its children side by side, one page width apart, and scrolls between
 * them. Touch drags the content directly. On release, the distance moved and the fling speed pick
 * the next page, the previous one or the same one, and CardPageController animates there. When the
 * animation ends, onPageReached reports the page to the listener.
 */
package com.example.ailpro.xdimg;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Pager over the cards added to it, one card at a time, moved by swiping. The CardSlideListener
 * hears the index of each card that comes to rest, and that no card remains when a swipe goes past
 * the last one.
 */
public class SlViewPager extends ViewGroup {
	private final CardPageController controller;
	private final int touchSlop;
	private CardSlideListener listener;
	/**
	 * Obtained on the first touch event and recycled at the end of each gesture.
	 */
	private VelocityTracker velocityTracker;
	private float downX;
	private float lastX;
	private boolean dragging;

	public SlViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		controller = new CardPageController(this);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setListener(CardSlideListener listener) {
		this.listener = listener;
	}

	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		super.addView(child, index, params);
		// The first card is shown and reported once it is laid out
		if (getChildCount() == 1)
			post(new ScrollToStartRunnable(controller));
	}

	/**
	 * The width inside the padding, which is both each child's width and the distance between
	 * pages.
	 */
	int pageWidth() {
		return getWidth() - getPaddingLeft() - getPaddingRight();
	}

	/**
	 * At the last page it springs back to the same page and reports to the listener that no card
	 * remains.
	 */
	void scrollToNext() {
		if (controller.currentPage + 1 < getChildCount()) {
			controller.scrollToPage(controller.currentPage + 1);
		} else {
			controller.scrollToPage(controller.currentPage);
			if (listener != null)
				listener.onPanelEmpty();
		}
	}

	/**
	 * Reports only while there are children, so a page reached after all children are removed is
	 * not passed on.
	 */
	void onPageReached(int page) {
		if (listener != null && getChildCount() > 0)
			listener.onCardSelected(page);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		setMeasuredDimension(width, height);
		int childWidth = MeasureSpec.makeMeasureSpec(width - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
		int childHeight = MeasureSpec.makeMeasureSpec(height - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY);
		for (int i = 0; i < getChildCount(); i++)
			getChildAt(i).measure(childWidth, childHeight);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			// Page i starts at i page widths from the left padding, e.g. 0, 600 and 1200 for a
			// width of 600.
			int left = getPaddingLeft() + i * pageWidth();
			child.layout(left, getPaddingTop(), left + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
		}
		// Snaps to the current page only when no scroll animation is running, so a re-layout does
		// not cut one short.
		if (controller.scroller.isFinished())
			scrollTo(controller.currentPage * pageWidth(), 0);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// The touch is taken from the children only once the finger has moved past the touch slop
		// sideways.
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
			downX = lastX = ev.getX();
			dragging = false;
		} else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - downX) > touchSlop) {
			dragging = true;
			lastX = ev.getX();
		}
		return dragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// With no pages there is nothing to drag, so the events are left to the views below.
		if (getChildCount() == 0)
			return false;
		if (velocityTracker == null)
			velocityTracker = VelocityTracker.obtain();
		velocityTracker.addMovement(ev);
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			// Stops any running animation so that the finger takes over from the current position.
			controller.scroller.forceFinished(true);
			downX = lastX = ev.getX();
			break;
		case MotionEvent.ACTION_MOVE:
			// A third of a page may be pulled past the last card
			int max = (getChildCount() - 1) * pageWidth() + pageWidth() / 3;
			// The offset is clamped at 0 on the left. For example, with 3 pages of 600 the maximum
			// is 1200 + 200 = 1400.
			scrollTo(Math.max(0, Math.min(max, getScrollX() + (int) (lastX - ev.getX()))), 0);
			lastX = ev.getX();
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			velocityTracker.computeCurrentVelocity(1000);
			float velocity = velocityTracker.getXVelocity();
			velocityTracker.recycle();
			velocityTracker = null;
			dragging = false;
			// The pages moved from the current one: at page 1 with a width of 600, a scrollX of
			// 800 gives 0.33, which is over 0.3 and goes forward.
			float moved = (float) getScrollX() / Math.max(pageWidth(), 1) - controller.currentPage;
			// The velocity is in pixels per second, and a negative value means the finger moved
			// left. So a quick leftward fling goes forward even over a short distance.
			if (moved > 0.3f || velocity < -1000)
				post(new AutoScrollRunnable(this));
			else if (moved < -0.3f || velocity > 1000)
				controller.scrollToPage(controller.currentPage - 1);
			else
				controller.scrollToPage(controller.currentPage);
			break;
		}
		return true;
	}
}
