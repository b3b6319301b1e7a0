/*
 * Caches the text and avatar views of one user card so UserCardAdapter can rebind a recycled row
 * without repeating findViewById.
 */
package com.example.ailpro.adapter;

import android.widget.TextView;

import com.example.ailpro.view.CircleImageView;

public final class UserCardHolder {
	public TextView nicknameView;
	public TextView provinceView;
	public TextView ageView;
	public TextView heightView;
	public CircleImageView avatarView;
	final UserCardAdapter adapter;

	public UserCardHolder(UserCardAdapter adapter) {
		this.adapter = adapter;

	}

}
