/*
 * Builds a row of small dot views inside a given LinearLayout and marks one as current by swapping
 * background resources. The constructor stores the settings and calls createDots at once, so the
 * dots exist as soon as the object does. selectDot then restyles the same views in place.
 */
package com.example.ailpro.util;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.ailpro.activity.BaseActivity;

public final class DotIndicator {

	private TextView[] dotViews;

	private Context context;
	private int dotCount;
	private LinearLayout container;
	private TextView dotView;
	private int selectedResId;
	private int normalResId;
	private int currentIndex = 0;

	public DotIndicator(Context context, LinearLayout container, int dotCount,int selectedResId, int normalResId) {
		this.context = context;
		this.dotCount = dotCount;
		this.container = container;
		this.selectedResId = selectedResId;
		this.normalResId = normalResId;
		createDots();
	}

	private void createDots() {

		dotViews = new TextView[dotCount];
		for (int i = 0; i < dotCount; i++) {
			dotView = new TextView(context);
			LinearLayout.LayoutParams dotViewLayoutParams = new LinearLayout.LayoutParams(
					BaseActivity.dip2px(context, 7f), BaseActivity.dip2px(context, 7f));
			dotViewLayoutParams.setMargins(5, 0, 5, 0);
			dotView.setLayoutParams(dotViewLayoutParams);
			dotViews[i] = dotView;
			// The first dot starts selected, matching the initial position 0.
			if (i == 0) {
				dotViews[i].setBackgroundResource(selectedResId);
			} else {
				dotViews[i].setBackgroundResource(normalResId);
			}

			container.addView(dotViews[i]);
		}
	}
	
	/**
     * 設置當前的index
     * 
     * @param index
     */
    public final void selectDot(int index) {
    	
        // index must lie in 0 to dotCount-1 or the array access throws; with zero dots the loop
        // never runs.
        for (int i = 0; i < dotViews.length; i++) {
        	dotViews[index].setBackgroundResource(selectedResId);
            if (index == i){
            	continue;
            }else
            	dotViews[i].setBackgroundResource(normalResId);
        }
    }
}
