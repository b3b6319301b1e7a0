package com.example.ailpro.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * PickerView for the age search choice. Its own AgeScrollHandler settles a scroll and reports the
 * item in the centre.
 */
public class AgeSearchPickerView extends PickerView {

	public AgeSearchPickerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		handler = new AgeScrollHandler(this);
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
