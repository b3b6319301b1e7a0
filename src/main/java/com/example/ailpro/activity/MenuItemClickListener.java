/*
 * Maps a popup menu selection to a screen. It hides the menu indicator first, then starts the
 * activity for the chosen position.
 */
package com.example.ailpro.activity;

import android.content.Intent;
import android.view.View;

import com.example.ailpro.view.OnActionSelectedListener;

final class MenuItemClickListener implements OnActionSelectedListener {

		final TestMainActivity owner;
		
		MenuItemClickListener(TestMainActivity activity){
			this.owner = activity;
		}
		@Override
		public final void onItemSelected(int position) {
			owner.menuIndicator.setVisibility(View.GONE);
			// Positions 0, 1 and 2 open the account, member service and settings screens. Any
			// other position only hides the indicator.
			switch(position){
			case 0:
				owner.startActivity(new Intent(owner, MyAccountActivity.class));
				break;
			case 1:
				owner.startActivity(new Intent(owner, MemberServiceActivity.class));
				break;
			case 2:
				owner.startActivity(new Intent(owner, SetActivity.class));
				break;
			}
		}
	}
