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
            case R.id.tv_tab1:
                activity.selectTab(0);
                activity.viewPager.setCurrentItem(0);
                break;
            case R.id.tv_tab2:
                activity.selectTab(1);
                activity.viewPager.setCurrentItem(1);
                break;
            case R.id.tv_tab3:
                activity.selectTab(2);
                activity.viewPager.setCurrentItem(2);
                break;
            case R.id.iv_back:
            	activity.finish();
            	break;
            default:
                break;
        }
    }
}
