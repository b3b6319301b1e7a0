/*
 * Handles taps on the publish grid: the extra last cell opens an add-photo popup, and any other
 * cell opens PhotoActivity at that index.
 */
package com.example.ailpro.pic;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.example.ailpro.view.PopupMenuView;

final class GridItemClickListener implements AdapterView.OnItemClickListener {

	final PublishedActivity activity;

	GridItemClickListener(PublishedActivity centerAct) {
		activity = centerAct;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		// The adapter shows one more cell than there are bitmaps, so a position equal to the size
		// is the add cell.
		if (position == BitmapLoader.bitmaps.size()) {
			@SuppressWarnings("unused")
			PopupMenuView menuWindow = new PopupMenuView(activity, activity.handler, 10);
		} else {
			Intent intent = new Intent(activity, PhotoActivity.class);
			intent.putExtra("ID", position);

			activity.startActivity(intent);
		}

	}
}
