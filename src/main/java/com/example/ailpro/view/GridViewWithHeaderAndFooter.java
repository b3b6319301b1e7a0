/*
 * Whenever headers exist, wraps the caller's adapter in a HeaderAdapter that puts a block of
 * header cells in front of the items. Each header gets one row of getNumColumns() cells: the
 * header view in the first cell and invisible spacers after it. The wrapper passes on the wrapped
 * adapter's data changes and shifts item positions by the header cell count. columns keeps the
 * column count last used, so onMeasure can rebuild the header rows when that count changes.
 */
package com.example.ailpro.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid with header views above its items. Each header fills a whole row: it sits in the row's
 * first cell in a GridPaddingLayout as wide as the grid, and the other cells of the row stay
 * empty.
 */
public class GridViewWithHeaderAndFooter extends GridView {
	private final List<View> headers = new ArrayList<View>();
	private ListAdapter itemAdapter;
	private HeaderAdapter headerAdapter;
	private int columns = -1;

	public GridViewWithHeaderAndFooter(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void addHeaderView(View view) {
		GridPaddingLayout holder = new GridPaddingLayout(this, getContext());
		holder.addView(view);
		headers.add(holder);
		// Rebuilds the wrapper so the new header is counted.
		if (itemAdapter != null)
			setAdapter(itemAdapter);
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		itemAdapter = adapter;
		// The discarded wrapper stops listening, so the old adapter no longer notifies it.
		if (headerAdapter != null)
			headerAdapter.items.unregisterDataSetObserver(headerAdapter.observer);
		headerAdapter = headers.isEmpty() || adapter == null ? null : new HeaderAdapter(adapter);
		super.setAdapter(headerAdapter != null ? headerAdapter : adapter);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// The header rows depend on the number of columns, known only after measuring
		if (headerAdapter != null && getNumColumns() != columns)
			headerAdapter.notifyDataSetChanged();
	}

	private final class HeaderAdapter extends BaseAdapter {
		private final ListAdapter items;
		private final DataSetObserver observer;

		HeaderAdapter(ListAdapter items) {
			this.items = items;
			observer = new DataSetObserver() {
				@Override
				public void onChanged() {
					notifyDataSetChanged();
				}

				@Override
				public void onInvalidated() {
					notifyDataSetInvalidated();
				}
			};
			items.registerDataSetObserver(observer);
		}

		private int headerCells() {
			columns = getNumColumns();
			// Two headers in 3 columns take 6 cells, so item 0 sits at position 6. A column count
			// below 1 still counts as one cell per header.
			return headers.size() * Math.max(columns, 1);
		}

		@Override
		public int getCount() {
			return headerCells() + items.getCount();
		}

		@Override
		public Object getItem(int position) {
			int cells = headerCells();
			return position < cells ? null : items.getItem(position - cells);
		}

		@Override
		public long getItemId(int position) {
			int cells = headerCells();
			return position < cells ? -1 : items.getItemId(position - cells);
		}

		@Override
		public boolean areAllItemsEnabled() {
			return false;
		}

		@Override
		public boolean isEnabled(int position) {
			int cells = headerCells();
			return position >= cells && items.isEnabled(position - cells);
		}

		@Override
		public int getViewTypeCount() {
			return items.getViewTypeCount();
		}

		@Override
		public int getItemViewType(int position) {
			int cells = headerCells();
			// Header and spacer views are kept out of view recycling, so a header is never handed
			// to items.getView as convertView.
			return position < cells ? AdapterView.ITEM_VIEW_TYPE_IGNORE : items.getItemViewType(position - cells);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			int cells = headerCells();
			if (position >= cells)
				return items.getView(position - cells, convertView, parent);
			// Position 4 with 3 columns uses header 4 / 3 = 1, and since 4 % 3 = 1 is not 0, a
			// spacer is returned.
			View header = headers.get(position / Math.max(columns, 1));
			if (position % Math.max(columns, 1) == 0)
				return header;
			// An empty cell as tall as the header beside it
			View empty = new View(parent.getContext());
			empty.setVisibility(View.INVISIBLE);
			// Uses the header's height at this moment.
			empty.setMinimumHeight(header.getHeight());
			return empty;
		}
	}
}
