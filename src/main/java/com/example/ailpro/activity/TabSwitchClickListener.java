/*
 * Each click flips the tab host between the tabs tagged "xd" and "xd2". If xdSwitch is true, it
 * selects "xd" and clears the flag; if false, it selects "xd2" and sets it.
 */
package com.example.ailpro.activity;

import android.view.View;

final class TabSwitchClickListener implements View.OnClickListener {

		final TestMainActivity owner;
		
		TabSwitchClickListener(TestMainActivity activity){
			this.owner = activity;
		}
		@Override
		public final void onClick(View v) {
			if(owner.xdSwitch){
				owner.tabHost.setCurrentTabByTag("xd");
				owner.xdSwitch = false;
			}else{
				owner.tabHost.setCurrentTabByTag("xd2");
				owner.xdSwitch = true;
			}
		}
		
	}
