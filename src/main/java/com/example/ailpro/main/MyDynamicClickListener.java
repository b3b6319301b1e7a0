/*
 * One click listener shared by MyDynamicActivity's header views, which dispatches on view id. Back
 * closes the activity, the two tabs move the indicator and the ViewPager, and publish opens
 * PublishedActivity.
 */
package com.example.ailpro.main;

import android.content.Intent;
import android.view.View;

import com.example.ailpro.R;
import com.example.ailpro.pic.PublishedActivity;

final class MyDynamicClickListener implements View.OnClickListener {
	final MyDynamicActivity activity;

	MyDynamicClickListener(MyDynamicActivity activity2) {
		this.activity = activity2;
	}

	public final void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_button:
			this.activity.finish();
			break;
		case R.id.tab_topic_title:
			// tab_topic_title maps to page 1 and tab_dynamic to page 0; the indicator and the
			// pager are both set to the same index.
			this.activity.updateIndicator(1);
			this.activity.viewPager.setCurrentItem(1);
			break;
		case R.id.tab_dynamic:
			this.activity.updateIndicator(0);
			this.activity.viewPager.setCurrentItem(0);
			break;
		case R.id.publish:
			this.activity.startActivity(new Intent(this.activity,
					PublishedActivity.class));
			break;
		default:
			break;
		}
	}
}
