package com.example.ailpro.fragment;

import android.view.View;
import android.widget.AdapterView;

/**
 * A tap on the emoji grid: the last cell is the delete key, every other cell sends the emoji
 * name that the adapter holds at that position.
 */
final class NumberItemClickListener implements AdapterView.OnItemClickListener {
	final GridFragment fragment;

	NumberItemClickListener(GridFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (position == parent.getCount() - 1) {
			fragment.handler.obtainMessage(102, "delete").sendToTarget();
		} else {
			fragment.handler.obtainMessage(101, parent.getItemAtPosition(position)).sendToTarget();
		}
	}
}
