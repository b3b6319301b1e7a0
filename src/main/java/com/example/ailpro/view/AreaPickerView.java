package com.example.ailpro.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * PickerView for the area choice, settled by its own AreaScrollHandler.
 */
public class AreaPickerView extends PickerView {

	public AreaPickerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		handler = new AreaScrollHandler(this);
	}
}
