/*
 * Caches one profile row's views, including the hiLayout, addWhiteLayout and chatLayout areas,
 * together with its ProfileListAdapter.
 */
package com.example.ailpro.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class ProfileViewHolder {
	final ProfileListAdapter adapter;
	TextView nickname;
	TextView age;
	TextView height;
	TextView city;
	ImageView avatar;
	LinearLayout hiLayout;
	LinearLayout addWhiteLayout;
	LinearLayout chatLayout;
	TextView addWhiteIcon;

	ProfileViewHolder(ProfileListAdapter adapter) {
		this.adapter = adapter;
	}
}
