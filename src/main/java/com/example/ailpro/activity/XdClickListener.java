/*
 * Opens MyXdActivity on each click. If the shared xdBadge is showing, it first hides the badge and
 * writes "0" to the "XD" preference, so the cleared state is kept.
 */
package com.example.ailpro.activity;

import android.content.Intent;
import android.view.View;

import com.example.ailpro.util.PrefsHelper;

final class XdClickListener implements View.OnClickListener {
		
		final TestMainActivity owner;
		
		XdClickListener(TestMainActivity activity){
			this.owner = activity;
		}

		@Override
		public final void onClick(View v) {
			if(TestMainActivity.xdBadge != null && TestMainActivity.xdBadge.getVisibility() == View.VISIBLE){
				PrefsHelper.putStringPref(owner, "XD", "0");
				TestMainActivity.xdBadge.setVisibility(View.GONE);
			}
			owner.startActivity(new Intent(owner, MyXdActivity.class));
		}

	}
