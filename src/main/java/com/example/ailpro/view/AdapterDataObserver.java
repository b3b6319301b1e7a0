/*
 * Reacts to adapter data changes in a ViewFlow. It finds the index of the currently shown child
 * among the adapter items, stores it as selectedPosition, then reloads the views.
 */
package com.example.ailpro.view;

import android.database.DataSetObserver;
import android.view.View;

final class AdapterDataObserver extends DataSetObserver {
	final ViewFlow flow;
	AdapterDataObserver(ViewFlow viewFlow) {
		flow = viewFlow;
	}

	@Override
	public final void onChanged() {
		View childView = flow.getChildAt(flow.currentPosition);
		if (childView != null) {
			for (int i = 0;; i++) {
				if (i >= flow.adapter.getCount())
					break;
				if (childView.equals(flow.adapter.getItem(i))) {
					flow.selectedPosition = i;
					break;
				}
			}
		}
		flow.reloadViews();
	}

	@Override
	public final void onInvalidated() {
	}
}
