package com.example.ailpro.view.wheel;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.Adapter;

/**
 * Base of the wheel gallery: keeps the adapter's item count and the selected position, and tells
 * when the selection has changed.
 */
public abstract class TosAdapterView<T extends Adapter> extends ViewGroup {

	public static final int INVALID_POSITION = -1;
	public static final long INVALID_ROW_ID = Long.MIN_VALUE;

	// Adapter position of the first child view
	int firstPosition = 0;
	int syncPosition;
	boolean needSync = false;
	boolean inLayout = false;
	boolean blockLayoutRequests = false;
	boolean dataChanged;
	int nextSelectedPosition = INVALID_POSITION;
	long nextSelectedRowId = INVALID_ROW_ID;
	int selectedPosition = INVALID_POSITION;
	long selectedRowId = INVALID_ROW_ID;
	int itemCount;
	int oldItemCount;
	int oldSelectedPosition = INVALID_POSITION;
	long oldSelectedRowId = INVALID_ROW_ID;
	private LayoutPendingHandler selectionNotifier;

	public TosAdapterView(Context context) {
		super(context);
	}

	public TosAdapterView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TosAdapterView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Called by LayoutPendingHandler once no data change is waiting for layout.
	 */
	static void access$1700(TosAdapterView view) {
		view.fireOnSelected();
	}

	public abstract T getAdapter();

	public abstract void setAdapter(T adapter);

	public int getSelectedItemPosition() {
		return nextSelectedPosition;
	}

	public long getSelectedItemId() {
		return nextSelectedRowId;
	}

	public int getCount() {
		return itemCount;
	}

	// Widened so that AdapterDataObserver can keep and restore the state across an invalidation
	@Override
	public Parcelable onSaveInstanceState() {
		return super.onSaveInstanceState();
	}

	@Override
	public void onRestoreInstanceState(Parcelable state) {
		super.onRestoreInstanceState(state);
	}

	void checkFocus() {
		T adapter = getAdapter();
		boolean focusable = adapter != null && adapter.getCount() > 0;
		setFocusable(focusable);
		setFocusableInTouchMode(focusable);
	}

	// Remembers the selection so the next layout after a data change can restore it
	void rememberSyncState() {
		if (getChildCount() > 0) {
			needSync = true;
			syncPosition = selectedPosition >= 0 ? nextSelectedPosition : firstPosition;
		}
	}

	void handleDataChanged() {
		int count = itemCount;
		if (count > 0) {
			int newPos = needSync ? syncPosition : getSelectedItemPosition();
			needSync = false;
			if (newPos >= count)
				newPos = count - 1;
			if (newPos < 0)
				newPos = 0;
			setNextSelectedPositionInt(newPos);
			return;
		}
		selectedPosition = INVALID_POSITION;
		selectedRowId = INVALID_ROW_ID;
		nextSelectedPosition = INVALID_POSITION;
		nextSelectedRowId = INVALID_ROW_ID;
		needSync = false;
		checkSelectionChanged();
	}

	void checkSelectionChanged() {
		if (selectedPosition != oldSelectedPosition || selectedRowId != oldSelectedRowId) {
			selectionChanged();
			oldSelectedPosition = selectedPosition;
			oldSelectedRowId = selectedRowId;
		}
	}

	void selectionChanged() {
		if (inLayout || blockLayoutRequests) {
			// Wait until the layout that is running has put the selected view in place
			if (selectionNotifier == null)
				selectionNotifier = new LayoutPendingHandler(this, (byte) 0);
			selectionNotifier.post(selectionNotifier);
		} else {
			fireOnSelected();
		}
	}

	private void fireOnSelected() {
		if (selectedPosition >= 0)
			sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED);
	}

	void setSelectedPositionInt(int position) {
		selectedPosition = position;
		selectedRowId = rowIdAt(position);
	}

	void setNextSelectedPositionInt(int position) {
		nextSelectedPosition = position;
		nextSelectedRowId = rowIdAt(position);
	}

	private long rowIdAt(int position) {
		T adapter = getAdapter();
		if (adapter == null || position < 0 || position >= adapter.getCount())
			return INVALID_ROW_ID;
		return adapter.getItemId(position);
	}
}
