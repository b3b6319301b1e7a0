/*
 * When the popup menu is dismissed, hides TestMainActivity's menu indicator, the same view
 * MenuItemClickListener hides on a selection.
 */
package com.example.ailpro.activity;

import android.view.View;
import android.widget.PopupWindow;

final class MenuDismissListener implements PopupWindow.OnDismissListener {

		final TestMainActivity owner;
		
		MenuDismissListener(TestMainActivity activity){
			this.owner = activity;
		}
		
		@Override
		public final void onDismiss() {
			owner.menuIndicator.setVisibility(View.GONE);
		}
	}
