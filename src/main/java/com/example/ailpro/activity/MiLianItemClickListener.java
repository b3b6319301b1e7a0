/*
 * Item-click listener for the MiLian list. Its onItemClick body is empty, so tapping a row
 * triggers no action through it.
 */
package com.example.ailpro.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

final class MiLianItemClickListener implements OnItemClickListener {
	final MiLianActivity activity;

	MiLianItemClickListener(MiLianActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
	}

}
