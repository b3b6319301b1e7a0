/*
 * Keeps one gift row's view references together with the GiftAdapter that owns the row, so a
 * recycled row can be refilled without searching its views again.
 */
package com.example.ailpro.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.ailpro.view.CircleImageView;
import com.example.ailpro.view.GifView;

final class GiftViewHolder {
	final GiftAdapter adapter;
	TextView privilegeName;
	TextView nickname;
	TextView receiveTitle;
	TextView phrase;
	TextView content;
	TextView time;
	ImageView vipIcon;
	ImageView sexIcon;
	ImageView provinceIcon;
	ImageView studyIcon;
	ImageView identityIcon;
	GifView gifView;
	LinearLayout nameLayout;
	CircleImageView avatar;

	GiftViewHolder(GiftAdapter adapter) {
		this.adapter = adapter;
	}
}
