/*
 * Hides the menu button when the popup menu closes, undoing the VISIBLE state that
 * TabClickListener set when the menu opened.
 */
package com.example.ailpro.main;

import android.view.View;
import android.widget.PopupWindow;

final class PopupDismissListener implements PopupWindow.OnDismissListener {
	final MsgFragmentActivity activity;
	
	PopupDismissListener(MsgFragmentActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onDismiss() {
		activity.menuButton.setVisibility(View.GONE);
	}
}
