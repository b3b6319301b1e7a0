/*
 * Caches the child views of one border cell so BorderAdapter can rebind a recycled row without
 * looking them up again.
 */
package com.example.ailpro.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class BorderHolder {
	ImageView image;
	TextView label;
	RelativeLayout container;
	CheckBox checkBox;
	final BorderAdapter adapter;

	BorderHolder(BorderAdapter adapter) {
		this.adapter = adapter;
	}
}
