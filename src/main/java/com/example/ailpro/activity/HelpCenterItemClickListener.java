/*
 * Opens the help-center detail screen for a tapped row. It passes the row's item as the title, the
 * row position as the index, and the list screen's type.
 */
package com.example.ailpro.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class HelpCenterItemClickListener implements AdapterView.OnItemClickListener {

	final HelpCenterListActivity activity;
	
	HelpCenterItemClickListener(HelpCenterListActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(activity, HelpCenterDetailActivity.class);
		// position indexes activity.items directly, so that list must be in the same order as the
		// rows shown.
		intent.putExtra("title", activity.items.get(position));
		intent.putExtra("index", position);
		intent.putExtra("type", activity.type);
		activity.startActivity(intent);
	}

}
