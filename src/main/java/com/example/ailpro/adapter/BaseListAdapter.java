package com.example.ailpro.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * A list adapter over the given items, one row an item; subclasses build the rows.
 */
public abstract class BaseListAdapter extends BaseAdapter {
	protected Context context;
	protected List items;

	public BaseListAdapter(Context context, List items) {
		this.context = context;
		this.items = items;
	}

	/** Appends a further page of items. */
	public void updateItems(List items) {
		if (items != null) {
			this.items.addAll(items);
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	public Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
}
