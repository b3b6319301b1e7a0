/*
 * Caches the views of one greeting row, with the GreetAdapter it belongs to, for reuse when the
 * row is recycled.
 */
package com.example.ailpro.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.ailpro.view.CircleImageView;

final class GreetViewHolder {
	final GreetAdapter adapter;
	TextView greetText;
	ImageView greetIcon;
	TextView provinceText;
	TextView nickname;
	TextView age;
	TextView height;
	CircleImageView avatar;
	LinearLayout container;

	GreetViewHolder(GreetAdapter adapter) {
		this.adapter = adapter;
	}
}
