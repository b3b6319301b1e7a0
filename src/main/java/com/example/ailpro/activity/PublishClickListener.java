/*
 * Click handler on TestMainActivity that opens PublishedActivity from the pic package, with no
 * extras, each time the view is tapped.
 */
package com.example.ailpro.activity;

import android.content.Intent;
import android.view.View;

import com.example.ailpro.pic.PublishedActivity;

final class PublishClickListener implements View.OnClickListener {

		final TestMainActivity owner;
		PublishClickListener(TestMainActivity activity){
			this.owner = activity;
		}
		
		@Override
		public final void onClick(View v) {
			owner.startActivity(new Intent(owner, PublishedActivity.class));
		}
	}
