/*
 * Constructs a PopupMenuView for the activity on each click, passing null and 0. The instance is
 * not stored, so anything it shows must be set up by its constructor.
 */
package com.example.ailpro.main;

import android.view.View;

import com.example.ailpro.view.PopupMenuView;

final class ShowDialogClickListener implements View.OnClickListener {
	ShowDialogClickListener(WdFragmentActivity activity) {
		this.activity = activity;
	}
	
	final WdFragmentActivity activity;

	@Override
	public final void onClick(View v) {
		new PopupMenuView(activity,null,0);
	}
}
