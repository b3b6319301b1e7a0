/*
 * Holds the views of one talk row that TalkAdapter3.getView looks up once and then fills. getView
 * stores it both as the row view's tag and in the adapter's holder field.
 */
package com.example.ailpro.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.ailpro.view.CircleImageView;

//每一个动态界面的View类
final class ViewHolder{
	CircleImageView avatar;
	ImageView praiseIcon;
	ImageView whiteIcon;
	ImageView commentIcon;
	LinearLayout whiteLayout;
	LinearLayout praiseLayout;
	LinearLayout commentLayout;
	TextView nicknameView;
	TextView timeView;
	TextView commentCountView;
	TextView whiteCountView;
	TextView praiseCountView;
	TextView contentView;
	TextView moreCommentsView;
	LinearLayout commentsContainer;
	LinearLayout commentBlock;
	final TalkAdapter3 adapter;

	
	ViewHolder(TalkAdapter3 adapter){
		this.adapter = adapter;
	}

}
