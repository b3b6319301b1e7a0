package com.example.ailpro.xdimg;

import android.support.v4.widget.ViewDragHelper;
import android.view.View;

/**
 * ViewDragHelper callback in the panel's own terms: which card may be dragged, how far a card
 * has slid from where it was taken (0 to 1, one half card width being 1), and its release.
 */
public abstract class ViewDragCallback extends ViewDragHelper.Callback {
	private int startLeft;
	private int startTop;

	// Drag range in pixels, the same across and along
	public abstract int getSwipeDirections();

	public abstract void onViewReleased(View releasedChild);

	public abstract void onViewSlideProgress(View changedView, float slideProgress);

	// Position in the card stack of the card that a button swipe takes
	public abstract int getSwipeIndex(int index);

	public abstract boolean canDragView(View view);

	@Override
	public boolean tryCaptureView(View child, int pointerId) {
		return canDragView(child);
	}

	@Override
	public void onViewCaptured(View capturedChild, int activePointerId) {
		startLeft = capturedChild.getLeft();
		startTop = capturedChild.getTop();
	}

	@Override
	public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
		float distance = Math.abs(left - startLeft) + Math.abs(top - startTop);
		onViewSlideProgress(changedView, Math.min(1f, distance / Math.max(1, changedView.getWidth() / 2)));
	}

	@Override
	public void onViewReleased(View releasedChild, float xvel, float yvel) {
		onViewReleased(releasedChild);
	}

	@Override
	public int getViewHorizontalDragRange(View child) {
		return getSwipeDirections();
	}

	@Override
	public int getViewVerticalDragRange(View child) {
		return getSwipeDirections();
	}

	@Override
	public int clampViewPositionHorizontal(View child, int left, int dx) {
		return left;
	}

	@Override
	public int clampViewPositionVertical(View child, int top, int dy) {
		return top;
	}
}
