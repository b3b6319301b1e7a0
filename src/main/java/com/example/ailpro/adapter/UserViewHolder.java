/*
 * Holds the avatar, icon and text views of one user row together with the UserAdapter it belongs
 * to. Only the adapter is set here; every view field stays null until other code assigns it.
 */
package com.example.ailpro.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.ailpro.view.CircleImageView;

final class UserViewHolder {
	final UserAdapter adapter;
	CircleImageView avatar;
	ImageView chatIcon;
	ImageView lockIcon;
	TextView nicknameView;
	TextView timeView;
	TextView ageView;
	TextView heightView;
	TextView provinceView;
	LinearLayout dateLayout;

	UserViewHolder(UserAdapter adapter) {
		this.adapter = adapter;
	}
}
