package com.example.ailpro.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * PickerView for the birthday choice, settled by its own BirthdayScrollHandler.
 */
public class BirthdayPickerView extends PickerView {

	public BirthdayPickerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		handler = new BirthdayScrollHandler(this);
	}
}
