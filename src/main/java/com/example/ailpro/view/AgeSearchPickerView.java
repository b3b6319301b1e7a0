package com.example.ailpro.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * PickerView for the age search choice, settled by its own AgeScrollHandler.
 */
public class AgeSearchPickerView extends PickerView {

	public AgeSearchPickerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		handler = new AgeScrollHandler(this);
	}
}
