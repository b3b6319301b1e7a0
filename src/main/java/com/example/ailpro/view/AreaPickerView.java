package com.example.ailpro.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * PickerView for the area choice. Its own AreaScrollHandler settles a scroll and reports the
 * item in the centre.
 */
public class AreaPickerView extends PickerView {

	public AreaPickerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		handler = new AreaScrollHandler(this);
	}

	// Reports the item now in the centre to the listener
	final void onSelected() {
		notifyItemSelected(this);
	}

	// The settled scroll's task is done with
	final void initData() {
		clearScrollTask(this);
	}
}
