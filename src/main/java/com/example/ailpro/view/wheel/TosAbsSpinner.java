package com.example.ailpro.view.wheel;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SpinnerAdapter;

/**
 * Adapter view that shows items from a SpinnerAdapter: it measures itself from the selected item
 * and keeps the item views it has let go of for the next layout.
 */
public abstract class TosAbsSpinner extends TosAdapterView<SpinnerAdapter> {

	SpinnerAdapter adapter;
	int heightMeasureSpec;
	int widthMeasureSpec;
	final Rect spinnerPadding = new Rect();
	// Item views taken off the screen, by adapter position, for reuse in the next layout
	final SparseArray<View> recycler = new SparseArray<View>();
	private DataSetObserver dataSetObserver;

	public TosAbsSpinner(Context context) {
		super(context);
		setFocusable(true);
		setWillNotDraw(false);
	}

	public TosAbsSpinner(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public TosAbsSpinner(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setFocusable(true);
		setWillNotDraw(false);
	}

	@Override
	public SpinnerAdapter getAdapter() {
		return adapter;
	}

	@Override
	public void setAdapter(SpinnerAdapter adapter) {
		if (this.adapter != null) {
			this.adapter.unregisterDataSetObserver(dataSetObserver);
			resetList();
		}
		this.adapter = adapter;
		oldSelectedPosition = INVALID_POSITION;
		oldSelectedRowId = INVALID_ROW_ID;
		if (adapter != null) {
			oldItemCount = itemCount;
			itemCount = adapter.getCount();
			checkFocus();
			dataSetObserver = new AdapterDataObserver(this);
			adapter.registerDataSetObserver(dataSetObserver);
			int position = itemCount > 0 ? 0 : INVALID_POSITION;
			setSelectedPositionInt(position);
			setNextSelectedPositionInt(position);
			if (itemCount == 0)
				checkSelectionChanged();
		} else {
			checkFocus();
			resetList();
			checkSelectionChanged();
		}
		requestLayout();
	}

	void resetList() {
		dataChanged = false;
		needSync = false;
		removeAllViewsInLayout();
		oldSelectedPosition = INVALID_POSITION;
		oldSelectedRowId = INVALID_ROW_ID;
		setSelectedPositionInt(INVALID_POSITION);
		setNextSelectedPositionInt(INVALID_POSITION);
		invalidate();
	}

	/**
	 * Moves the selection to position; the next layout scrolls it into place. It wins over the
	 * selection remembered at a data change.
	 */
	public void setSelection(int position) {
		needSync = false;
		setNextSelectedPositionInt(position);
		requestLayout();
		invalidate();
	}

	// Lays the items out around the selection
	abstract void layout(int delta, boolean animate);

	@Override
	public void requestLayout() {
		if (!blockLayoutRequests)
			super.requestLayout();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		spinnerPadding.set(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom());
		if (dataChanged)
			handleDataChanged();
		int preferredHeight = spinnerPadding.top + spinnerPadding.bottom;
		int preferredWidth = spinnerPadding.left + spinnerPadding.right;
		int position = getSelectedItemPosition();
		if (position >= 0 && adapter != null && position < adapter.getCount()) {
			// The selected item gives the preferred size
			View view = recycler.get(position);
			if (view == null) {
				view = adapter.getView(position, null, this);
				recycler.put(position, view);
			}
			if (view.getLayoutParams() == null) {
				blockLayoutRequests = true;
				view.setLayoutParams(generateDefaultLayoutParams());
				blockLayoutRequests = false;
			}
			measureChild(view, widthMeasureSpec, heightMeasureSpec);
			preferredHeight += view.getMeasuredHeight();
			preferredWidth += view.getMeasuredWidth();
		}
		preferredHeight = Math.max(preferredHeight, getSuggestedMinimumHeight());
		preferredWidth = Math.max(preferredWidth, getSuggestedMinimumWidth());
		setMeasuredDimension(resolveSize(preferredWidth, widthMeasureSpec),
				resolveSize(preferredHeight, heightMeasureSpec));
		this.heightMeasureSpec = heightMeasureSpec;
		this.widthMeasureSpec = widthMeasureSpec;
	}

	@Override
	protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
		return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
	}

	// Hands every child to the recycler, keyed by its adapter position
	void recycleAllViews() {
		int count = getChildCount();
		for (int i = 0; i < count; i++)
			recycler.put(positionOfChild(i), getChildAt(i));
	}

	// Adapter position shown by the child at index
	int positionOfChild(int index) {
		return firstPosition + index;
	}

	@Override
	public Parcelable onSaveInstanceState() {
		SavedState ss = new SavedState(super.onSaveInstanceState());
		ss.selectedId = getSelectedItemId();
		ss.position = ss.selectedId >= 0 ? getSelectedItemPosition() : INVALID_POSITION;
		return ss;
	}

	@Override
	public void onRestoreInstanceState(Parcelable state) {
		SavedState ss = (SavedState) state;
		super.onRestoreInstanceState(ss.getSuperState());
		if (ss.selectedId >= 0) {
			dataChanged = true;
			needSync = true;
			syncPosition = ss.position;
			requestLayout();
		}
	}

	/**
	 * Selected row id and position, kept across an adapter invalidation or an activity restart.
	 */
	static class SavedState extends BaseSavedState {
		public static final Parcelable.Creator CREATOR = new SavedStateCreator();
		long selectedId;
		int position;

		SavedState(Parcelable superState) {
			super(superState);
		}

		// The byte only tells this constructor apart for SavedStateCreator
		SavedState(Parcel in, byte unused) {
			super(in);
			selectedId = in.readLong();
			position = in.readInt();
		}

		@Override
		public void writeToParcel(Parcel out, int flags) {
			super.writeToParcel(out, flags);
			out.writeLong(selectedId);
			out.writeInt(position);
		}
	}
}
