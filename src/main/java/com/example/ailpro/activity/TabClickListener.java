/*
 * Handles clicks on MyXdActivity's three tabs and its back icon. Each tab first marks itself
 * selected through selectTab, then moves the ViewPager to the page with the same index (0 to 2).
 * img_left closes the activity, and other view ids are ignored.
 */
package com.example.ailpro.activity;

import android.view.View;

import com.example.ailpro.R;

/** 页签点击 */
final class TabClickListener implements android.view.View.OnClickListener {
	final MyXdActivity activity;
	
	TabClickListener(MyXdActivity activity) {
		this.activity = activity;
	}
	
    /** {@inheritDoc} */
    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.tab_1:
                activity.selectTab(0);
                activity.viewPager.setCurrentItem(0);
                break;
            case R.id.tab_2:
                activity.selectTab(1);
                activity.viewPager.setCurrentItem(1);
                break;
            case R.id.tab_3:
                activity.selectTab(2);
                activity.viewPager.setCurrentItem(2);
                break;
            case R.id.img_left:
            	activity.finish();
            	break;
            default:
                break;
        }
    }
}
