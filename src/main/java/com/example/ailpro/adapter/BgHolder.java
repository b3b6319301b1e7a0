/*
 * Caches the child views of one background cell so MsgBgAdapter.getView can rebind a recycled row
 * without repeating findViewById.
 */
package com.example.ailpro.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

final class BgHolder {
	ImageView image;
	ImageView downloadedIcon;
	RelativeLayout container;
	ProgressBar progressBar;
	CheckBox checkBox;
	final MsgBgAdapter adapter;

	BgHolder(MsgBgAdapter adapter) {
		this.adapter = adapter;
	}
}
