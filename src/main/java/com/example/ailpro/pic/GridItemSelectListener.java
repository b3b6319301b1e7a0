/*
 * Sends a tap on a cell of ImageGridActivity's grid to its adapter, whose select toggles that
 * picture by position.
 */
package com.example.ailpro.pic;

import android.view.View;
import android.widget.AdapterView;

final class GridItemSelectListener implements AdapterView.OnItemClickListener {

	final ImageGridActivity activity;

	GridItemSelectListener(ImageGridActivity act) {
		activity = act;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		activity.adapter.select(position);
	}
}
