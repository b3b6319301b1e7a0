/*
 * Reacts to a choice in the popup menu by hiding the menu button. Indexes 0, 1 and 2 then open the
 * account, member service or settings screen; any other index only hides the button.
 */
package com.example.ailpro.main;

import android.content.Intent;
import android.view.View;

import com.example.ailpro.activity.MemberServiceActivity;
import com.example.ailpro.activity.MyAccountActivity;
import com.example.ailpro.activity.SetActivity;
import com.example.ailpro.view.OnActionSelectedListener;

final class MenuItemSelectListener implements OnActionSelectedListener {
	final MsgFragmentActivity activity;
	
	MenuItemSelectListener(MsgFragmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemSelected(int index) {
		// The button is hidden before the switch, so it goes away whatever the index;
		// TabClickListener makes it visible when the menu opens.
		activity.menuButton.setVisibility(View.GONE);
		switch (index) {
		case 0:
			activity.startActivity(new Intent(activity, MyAccountActivity.class));
			break;
		case 1:
			activity.startActivity(new Intent(activity, MemberServiceActivity.class));
			break;
		case 2:
			activity.startActivity(new Intent(activity, SetActivity.class));
			break;
		default:
			break;
		}
	}
}
