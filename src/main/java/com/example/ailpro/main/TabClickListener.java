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
		case R.id.tab_1:
			activity.highlightTab(0);
			activity.viewPager.setCurrentItem(0);
			break;
		case R.id.tab_2:
			activity.highlightTab(1);
			activity.viewPager.setCurrentItem(1);
			break;
		case R.id.tab_3:
			activity.highlightTab(2);
			activity.viewPager.setCurrentItem(2);
			break;
		case R.id.tab_4:
			activity.menuButton.setVisibility(View.VISIBLE);
			activity.initPopupMenu();
			activity.popupMenu.showMenu(activity.tabLayout);
			break;
		default:
			break;
		}
	}
}
