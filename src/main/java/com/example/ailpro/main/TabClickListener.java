/*
 * Routes clicks on the tab labels and the title bar. Each tab label highlights its tab and moves
 * the ViewPager to page 0, 1 or 2. The title bar shows the menu button, sets up the popup menu and
 * shows it anchored to the tab layout.
 */
package com.example.ailpro.main;

import android.view.View;

import com.example.ailpro.R;

final class TabClickListener implements View.OnClickListener {
	final MsgFragmentActivity activity;
	
	TabClickListener(MsgFragmentActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View view) {
		switch (view.getId()) {
		case R.id.text_notices:
			activity.highlightTab(0);
			activity.viewPager.setCurrentItem(0);
			break;
		case R.id.text_messages:
			activity.highlightTab(1);
			activity.viewPager.setCurrentItem(1);
			break;
		case R.id.text_contacts:
			activity.highlightTab(2);
			activity.viewPager.setCurrentItem(2);
			break;
		case R.id.title_layout:
			// Made visible here and hidden again by MenuItemSelectListener or
			// PopupDismissListener.
			activity.menuButton.setVisibility(View.VISIBLE);
			MsgFragmentActivity.initPopupMenu(activity);
			activity.popupMenu.showPopup(activity.tabLayout);
			break;
		default:
			break;
		}
	}
}
