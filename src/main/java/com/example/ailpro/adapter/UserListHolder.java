/*
 * Caches the views of one row in UserListAdapter2, including the count text and like icon toggled
 * by have_new, so recycled rows skip findViewById.
 */
package com.example.ailpro.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.example.ailpro.view.CircleImageView;

final class UserListHolder {
	final UserListAdapter2 adapter;
	TextView nicknameView;
	TextView labelView;
	TextView ageView;
	TextView heightView;
	TextView incomeView;
	TextView provinceView;
	TextView newCountView;
	CircleImageView avatarView;
	ImageView iconView;

	UserListHolder(UserListAdapter2 adapter) {
		this.adapter = adapter;
	}
}
