/*
 * Lays out adapter items along one axis around the selected item. layout places the selected view
 * with its centre on the slot line, then fills towards the end and the start up to the padding
 * edges, reusing recycler views before asking the adapter. A drag reaches trackMotionScroll, which
 * shifts every child, detaches those that left, fills the side that opened and selects the child
 * on the slot. Taps, flings and the snap on release go to FlingRunnable; when a movement stops,
 * onFlingEnded tells the listener if no finger is down. Selection events are held back by
 * suppressSelectionChanged during a gesture and released in onFinishedMovement. With cycling,
 * positions wrap modulo itemCount.
 */
package com.example.ailpro.view.wheel;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Gallery that scrolls its items horizontally or vertically and keeps the selected item in its
 * slot. With scroll cycle on, the last item is followed by the first again. When a scroll or fling
 * comes to rest, the OnWheelChangedListener hears which item is selected.
 */
public class TosGallery extends TosAbsSpinner implements GestureDetector.OnGestureListener {

	public static final int HORIZONTAL = 1;
	public static final int VERTICAL = 2;
	// A scroll may still turn into a fling within this time, so selection events wait for it
	private static final int SCROLL_TO_FLING_UNCERTAINTY_TIMEOUT = 250;

	int animationDuration = 400;
	// firstPosition plus the index of the child that the touch went down on
	int downTouchPosition;
	/**
	 * Set to true when a fill finds no child to extend from.
	 */
	boolean shouldStopFling;
	WheelStateListener scrollStateListener;
	private int spacing = 0;
	private int gravity = Gravity.CENTER;
	private int orientation = HORIZONTAL;
	private boolean slotInCenter = false;
	private boolean scrollCycle = false;
	// Scroll cycle is in force only while the items more than fill the gallery
	private boolean cycling = false;
	private GestureDetector gestureDetector;
	private View downTouchView;
	private View selectedChild;
	private final FlingRunnable flingRunnable = new FlingRunnable(this);
	private final Runnable disableSuppressSelectionChangedRunnable = new GallerySelectionRunnable(this);
	private final Runnable updateRunnable = new GalleryUpdateRunnable(this);
	private boolean suppressSelectionChanged;
	/**
	 * Only the first onScroll of a gesture starts the selection-event suppression and its timeout.
	 */
	private boolean isFirstScroll;
	private boolean flinging;
	/**
	 * True when the touch came down during a fling, so lifting that finger is not treated as a
	 * tap.
	 */
	private boolean tapStoppedFling;
	private boolean touching;
	/**
	 * Set when the gesture has dragged at least once, so that onUp can report a release that lands
	 * exactly in the slot.
	 */
	private boolean moved;
	private OnWheelChangedListener wheelChangedListener;

	public TosGallery(Context context) {
		super(context);
		init(context);
	}

	public TosGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public TosGallery(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		gestureDetector = new GestureDetector(context, this);
		gestureDetector.setIsLongpressEnabled(false);
	}

	// Lets selection events through again (GallerySelectionRunnable)
	static void access$1500(TosGallery gallery) {
		gallery.suppressSelectionChanged = false;
	}

	// The fling has ended (FlingRunnable)
	static void access$1800(TosGallery gallery) {
		gallery.flinging = false;
	}

	// A new fling step may run until a fill finds no more items (FlingRunnable)
	static void access$1900(TosGallery gallery) {
		gallery.shouldStopFling = false;
	}

	public void setOnWheelChangedListener(OnWheelChangedListener listener) {
		wheelChangedListener = listener;
	}

	public void setOrientation(int orientation) {
		this.orientation = orientation;
		requestLayout();
	}

	public boolean isVertical() {
		return orientation == VERTICAL;
	}

	public void setGravity(int gravity) {
		if (this.gravity != gravity) {
			this.gravity = gravity;
			requestLayout();
		}
	}

	// The selected item sits in the middle instead of at the start
	public void enableSlotInCenter() {
		slotInCenter = true;
		requestLayout();
	}

	public void enableScrollCycle() {
		scrollCycle = true;
		requestLayout();
	}

	private int start(View child) {
		return isVertical() ? child.getTop() : child.getLeft();
	}

	private int end(View child) {
		return isVertical() ? child.getBottom() : child.getRight();
	}

	private int size(View child) {
		return isVertical() ? child.getMeasuredHeight() : child.getMeasuredWidth();
	}

	private int center(View child) {
		return start(child) + size(child) / 2;
	}

	private int paddingStart() {
		return isVertical() ? getPaddingTop() : getPaddingLeft();
	}

	private int paddingEnd() {
		return isVertical() ? getPaddingBottom() : getPaddingRight();
	}

	private int length() {
		return isVertical() ? getHeight() : getWidth();
	}

	int getCenterOfGallery() {
		// Example: width 400 with paddings 20 and 40 gives (400 - 60) / 2 + 20 = 190.
		return (length() - paddingStart() - paddingEnd()) / 2 + paddingStart();
	}

	// Line on the scrolling axis where the selected item's centre belongs
	private int getSlotCenter() {
		if (slotInCenter || getChildCount() == 0)
			return getCenterOfGallery();
		// Example: padding 10 and a first child 60 wide put the slot at 40.
		return paddingStart() + size(getChildAt(0)) / 2;
	}

	@Override
	int positionOfChild(int index) {
		// Example with cycling: firstPosition 8, itemCount 10 and index 3 give 11 % 10 = 1.
		return cycling ? (firstPosition + index) % itemCount : firstPosition + index;
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// While inLayout is set, the base class's selectionChanged posts the notification instead
		// of sending it mid-layout.
		inLayout = true;
		layout(0, false);
		inLayout = false;
	}

	@Override
	void layout(int delta, boolean animate) {
		if (dataChanged)
			handleDataChanged();
		if (itemCount == 0) {
			resetList();
			return;
		}
		if (nextSelectedPosition >= 0)
			setSelectedPositionInt(nextSelectedPosition);
		// Current children go into the recycler by position and are then detached, so
		// makeAndAddView can reuse them for the same positions.
		recycleAllViews();
		detachAllViewsFromParent();
		// The selected view becomes the first child; fillToGalleryStart moves firstPosition back
		// as it prepends.
		firstPosition = selectedPosition;
		View sel = makeAndAddView(selectedPosition, 0, true);
		// Example: 5 items 60 px wide with no spacing make 300, which is under an inner length of
		// 340, so there is no cycling; 6 items make 360 and turn cycling on.
		cycling = scrollCycle && itemCount * (size(sel) + spacing) > length() - paddingStart() - paddingEnd();
		// The view was laid with its start at 0, so this offset puts its centre on the slot: slot
		// 190 and size 60 give 160.
		int offset = getSlotCenter() - size(sel) / 2;
		if (isVertical())
			sel.offsetTopAndBottom(offset);
		else
			sel.offsetLeftAndRight(offset);
		// The end fill runs first, while firstPosition still equals the selected position, because
		// it counts its next position as firstPosition plus the number of children.
		fillToGalleryEnd();
		fillToGalleryStart();
		// Views not reused in this pass are dropped rather than kept for later layouts.
		recycler.clear();
		updateSelectedItemMetadata(sel);
		invalidate();
		checkSelectionChanged();
		dataChanged = false;
		needSync = false;
		setNextSelectedPositionInt(selectedPosition);
	}

	private void fillToGalleryStart() {
		int galleryStart = paddingStart();
		View prev = getChildAt(0);
		int curPosition;
		int curEdge;
		// With no children, the fill starts at position 0 from the far edge, and the fling is told
		// to stop.
		if (prev != null) {
			curPosition = firstPosition - 1;
			curEdge = start(prev) - spacing;
		} else {
			curPosition = 0;
			curEdge = length() - paddingEnd();
			shouldStopFling = true;
		}
		// With cycling, stepping past position 0 wraps to the last item.
		while (curEdge > galleryStart && (cycling || curPosition >= 0)) {
			if (curPosition < 0)
				curPosition = itemCount - 1;
			prev = makeAndAddView(curPosition, curEdge, false);
			firstPosition = curPosition;
			curEdge = start(prev) - spacing;
			curPosition--;
		}
	}

	private void fillToGalleryEnd() {
		int galleryEnd = length() - paddingEnd();
		int numChildren = getChildCount();
		View prev = getChildAt(numChildren - 1);
		int curPosition;
		int curEdge;
		if (prev != null) {
			curPosition = firstPosition + numChildren;
			curEdge = end(prev) + spacing;
		} else {
			firstPosition = curPosition = itemCount - 1;
			curEdge = paddingStart();
			shouldStopFling = true;
		}
		while (curEdge < galleryEnd && (cycling || curPosition < itemCount)) {
			// Wraps with cycling, for example 5 of 5 becomes 0; without cycling curPosition stays
			// below itemCount, so this changes nothing.
			curPosition %= itemCount;
			prev = makeAndAddView(curPosition, curEdge, true);
			curEdge = end(prev) + spacing;
			curPosition++;
		}
	}

	// fromStart: the item begins at edge and goes after the others; else it ends at edge
	private View makeAndAddView(int position, int edge, boolean fromStart) {
		View child = null;
		// After a data change, recycled views are skipped and the adapter builds a fresh one.
		if (!dataChanged) {
			child = recycler.get(position);
			recycler.remove(position);
		}
		if (child == null)
			child = adapter.getView(position, null, this);
		ViewGroup.LayoutParams lp = child.getLayoutParams();
		if (lp == null)
			lp = generateDefaultLayoutParams();
		// Prepended views go to index 0, so the child order keeps matching positions, as
		// positionOfChild assumes.
		addViewInLayout(child, fromStart ? -1 : 0, lp);
		child.measure(getChildMeasureSpec(widthMeasureSpec, spinnerPadding.left + spinnerPadding.right, lp.width),
				getChildMeasureSpec(heightMeasureSpec, spinnerPadding.top + spinnerPadding.bottom, lp.height));
		// For a view that ends at edge: edge 100 and size 60 make it span 40 to 100.
		int main = fromStart ? edge : edge - size(child);
		int cross = crossStart(child);
		if (isVertical())
			child.layout(cross, main, cross + child.getMeasuredWidth(), main + child.getMeasuredHeight());
		else
			child.layout(main, cross, main + child.getMeasuredWidth(), cross + child.getMeasuredHeight());
		return child;
	}

	// Place of the child across the scrolling axis, from the gravity
	private int crossStart(View child) {
		boolean vertical = isVertical();
		int padStart = vertical ? getPaddingLeft() : getPaddingTop();
		int padEnd = vertical ? getPaddingRight() : getPaddingBottom();
		int crossLength = vertical ? getMeasuredWidth() : getMeasuredHeight();
		int childCross = vertical ? child.getMeasuredWidth() : child.getMeasuredHeight();
		int g = vertical ? gravity & Gravity.HORIZONTAL_GRAVITY_MASK : gravity & Gravity.VERTICAL_GRAVITY_MASK;
		// Example: cross length 200, paddings 10 and 10, and a child 80 across give 10 + (200 - 20
		// - 80) / 2 = 60.
		if (g == Gravity.CENTER_HORIZONTAL || g == Gravity.CENTER_VERTICAL)
			return padStart + (crossLength - padStart - padEnd - childCross) / 2;
		if (g == Gravity.RIGHT || g == Gravity.BOTTOM)
			return crossLength - padEnd - childCross;
		return padStart;
	}

	void trackMotionScroll(int delta) {
		if (getChildCount() == 0)
			return;
		boolean toStart = delta < 0;
		// Without cycling, the amount is cut so the first or last item's centre cannot pass the
		// slot.
		int limited = cycling ? delta : getLimitedMotionScrollAmount(toStart, delta);
		if (limited != delta) {
			// The end of the items is reached, so the fling stops here
			FlingRunnable.access$1500(flingRunnable);
			// Releases any held selection event now that the movement has stopped at the end.
			onFinishedMovement();
		}
		for (int i = getChildCount() - 1; i >= 0; i--) {
			if (isVertical())
				getChildAt(i).offsetTopAndBottom(limited);
			else
				getChildAt(i).offsetLeftAndRight(limited);
		}
		// A move towards the start (delta < 0) opens space at the end, so that side is filled, and
		// the reverse.
		detachOffScreenChildren(toStart);
		if (toStart)
			fillToGalleryEnd();
		else
			fillToGalleryStart();
		recycler.clear();
		setSelectionToCenterChild();
		invalidate();
	}

	void trackMotionScrollVertical(int delta) {
		trackMotionScroll(delta);
	}

	private int getLimitedMotionScrollAmount(boolean toStart, int delta) {
		// Child index of the first or last item, for example last item 9 with firstPosition 6
		// gives index 3. A null result means that item is not on screen, so the move is not
		// limited.
		View extreme = getChildAt((toStart ? itemCount - 1 : 0) - firstPosition);
		if (extreme == null)
			return delta;
		int extremeCenter = center(extreme);
		int slot = getSlotCenter();
		if (toStart ? extremeCenter <= slot : extremeCenter >= slot)
			return 0;
		// Example towards the start: slot 190, last-item centre 250 and delta -100 give max(-60,
		// -100) = -60, which stops that item on the slot.
		int difference = slot - extremeCenter;
		return toStart ? Math.max(difference, delta) : Math.min(difference, delta);
	}

	private void detachOffScreenChildren(boolean toStart) {
		int numChildren = getChildCount();
		int first = 0;
		int count = 0;
		if (toStart) {
			int galleryStart = paddingStart();
			for (int i = 0; i < numChildren; i++) {
				View child = getChildAt(i);
				// Children are scanned from the start and counted only while they lie wholly
				// before the padding edge.
				if (end(child) >= galleryStart)
					break;
				count++;
				recycler.put(positionOfChild(i), child);
			}
		} else {
			int galleryEnd = length() - paddingEnd();
			for (int i = numChildren - 1; i >= 0; i--) {
				View child = getChildAt(i);
				if (start(child) <= galleryEnd)
					break;
				first = i;
				count++;
				recycler.put(positionOfChild(i), child);
			}
		}
		detachViewsFromParent(first, count);
		if (toStart)
			firstPosition = cycling ? (firstPosition + count) % itemCount : firstPosition + count;
	}

	private void setSelectionToCenterChild() {
		if (selectedChild == null)
			return;
		int slot = getSlotCenter();
		// The selection is kept while its view still covers the slot and is still attached.
		if (start(selectedChild) <= slot && end(selectedChild) >= slot && selectedChild.getParent() == this)
			return;
		int closest = Integer.MAX_VALUE;
		int newIndex = 0;
		for (int i = getChildCount() - 1; i >= 0; i--) {
			View child = getChildAt(i);
			// A child that covers the slot wins outright; otherwise the child whose nearer edge is
			// closest to the slot is chosen.
			if (start(child) <= slot && end(child) >= slot) {
				newIndex = i;
				break;
			}
			int distance = Math.min(Math.abs(start(child) - slot), Math.abs(end(child) - slot));
			if (distance < closest) {
				closest = distance;
				newIndex = i;
			}
		}
		int newPosition = positionOfChild(newIndex);
		updateSelectedItemMetadata(getChildAt(newIndex));
		if (newPosition != selectedPosition) {
			setSelectedPositionInt(newPosition);
			setNextSelectedPositionInt(newPosition);
			checkSelectionChanged();
		}
	}

	private void updateSelectedItemMetadata(View child) {
		View old = selectedChild;
		selectedChild = child;
		if (old != null && old != child)
			old.setSelected(false);
		if (child != null)
			child.setSelected(true);
	}

	void scrollIntoSlots() {
		if (getChildCount() == 0 || selectedChild == null)
			return;
		// Example: slot 190 and a selected centre of 220 give -30, which the snap then travels.
		int amount = getSlotCenter() - center(selectedChild);
		if (amount != 0) {
			flinging = true;
			flingRunnable.startUsingDistance(amount);
		} else {
			// The view is already in place, so the movement finishes at once and releases any held
			// selection event.
			onFinishedMovement();
		}
	}

	private void onFinishedMovement() {
		if (suppressSelectionChanged) {
			suppressSelectionChanged = false;
			super.selectionChanged();
		}
		invalidate();
	}

	@Override
	void selectionChanged() {
		if (!suppressSelectionChanged)
			super.selectionChanged();
	}

	// Called by FlingRunnable whenever a fling or snap stops. The wheel is at rest only when no
	// finger is on it and no snap has started after the fling.
	void onFlingEnded() {
		// Reports only when no finger is down and the scroller is idle, so a fling that is
		// followed by a snap reports once, after the snap.
		if (!touching && flingRunnable.scroller.isFinished() && wheelChangedListener != null)
			wheelChangedListener.onSelected(this);
	}

	// FlingRunnable posts each of its steps: one step runs with each display frame
	@Override
	public boolean post(Runnable action) {
		// Every post on this gallery runs at the next display frame, and true is returned in every
		// case.
		postOnAnimation(action);
		return true;
	}

	// Clears the pressed look that a touch left on the items
	void update() {
		for (int i = getChildCount() - 1; i >= 0; i--)
			getChildAt(i).setPressed(false);
		setPressed(false);
	}

	/**
	 * A tap on an item scrolls that item into the slot.
	 */
	protected void onTap() {
		// The child index is the touched position minus firstPosition; a null result means that
		// view has gone, so nothing moves.
		View child = getChildAt(downTouchPosition - firstPosition);
		if (child == null)
			return;
		int distance = getSlotCenter() - center(child);
		if (distance != 0) {
			flinging = true;
			flingRunnable.startUsingDistance(distance);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getActionMasked();
		// Set before the detector runs, so that a fling stopping during this touch does not report
		// to the listener.
		if (action == MotionEvent.ACTION_DOWN)
			touching = true;
		boolean handled = gestureDetector.onTouchEvent(event);
		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			touching = false;
			onUp();
		}
		return handled;
	}

	private void onUp() {
		// Snaps into the slot only when this gesture has not started a fling.
		if (flingRunnable.scroller.isFinished()) {
			scrollIntoSlots();
			// Released exactly in the slot: nothing is left to snap, so report at once
			if (moved && flingRunnable.scroller.isFinished())
				onFlingEnded();
		}
		postDelayed(updateRunnable, ViewConfiguration.getPressedStateDuration());
	}

	@Override
	public boolean onDown(MotionEvent e) {
		// Read before stopFling, so it records whether this touch came down during a fling.
		tapStoppedFling = flinging;
		flingRunnable.stopFling();
		downTouchPosition = INVALID_POSITION;
		Rect frame = new Rect();
		for (int i = getChildCount() - 1; i >= 0; i--) {
			View child = getChildAt(i);
			child.getHitRect(frame);
			if (frame.contains((int) e.getX(), (int) e.getY())) {
				downTouchPosition = firstPosition + i;
				downTouchView = child;
				child.setPressed(true);
				break;
			}
		}
		isFirstScroll = true;
		moved = false;
		return true;
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		// A touch that only stopped a fling is not a tap on an item
		if (downTouchPosition >= 0 && !tapStoppedFling) {
			onTap();
			return true;
		}
		return false;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		// Keeps an enclosing scrolling parent from taking over the drag.
		getParent().requestDisallowInterceptTouchEvent(true);
		if (isFirstScroll) {
			// Selection events are held from the first drag step; after 250 ms the delayed
			// runnable lets them through again unless onFling cancels it first.
			suppressSelectionChanged = true;
			postDelayed(disableSuppressSelectionChangedRunnable, SCROLL_TO_FLING_UNCERTAINTY_TIMEOUT);
		}
		// GestureDetector gives old position minus new, so the negation is the finger's motion:
		// moving 12 px left gives distanceX 12 and a delta of -12, towards the start.
		trackMotionScroll(-(int) (isVertical() ? distanceY : distanceX));
		isFirstScroll = false;
		moved = true;
		return true;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		// A fling keeps selection events held until the movement finishes, instead of releasing
		// them on the scroll timeout.
		removeCallbacks(disableSuppressSelectionChangedRunnable);
		suppressSelectionChanged = true;
		int velocity = -(int) (isVertical() ? velocityY : velocityX);
		if (velocity != 0) {
			flinging = true;
			flingRunnable.startFling(velocity);
		}
		return true;
	}

	@Override
	public void onShowPress(MotionEvent e) {
		if (downTouchView != null)
			downTouchView.setPressed(true);
	}

	@Override
	public void onLongPress(MotionEvent e) {
	}
}
