/*
 * Caches the views of one post row with its TalkAdapter (text fields, picture layout, and the
 * praise, comment and delete areas), so a recycled row is refilled without new lookups.
 */
package com.example.ailpro.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.ailpro.xdimg.PredicateLayout;

final class TalkViewHolder {
	final TalkAdapter adapter;
	LinearLayout deleteLayout;
	LinearLayout commentButton;
	LinearLayout praiseLayout;
	LinearLayout commentList;
	LinearLayout haveCommentLayout;
	LinearLayout praiseHeads;
	LinearLayout havePraiseLayout;
	ImageView newIcon;
	TextView nickname;
	TextView time;
	TextView content;
	TextView praiseCount;
	TextView commentCount;
	TextView deleteText;
	TextView openFullComments;
	PredicateLayout picsLayout;

	TalkViewHolder(TalkAdapter adapter) {
		this.adapter = adapter;
	}
}
