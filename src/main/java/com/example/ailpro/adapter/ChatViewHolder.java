/*
 * Holds the view references of one chat row, so its views are found once and reused when the row
 * is recycled; the package-visible fields are filled by the code that builds the row.
 */
package com.example.ailpro.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.ailpro.view.CircleImageView;
import com.example.ailpro.view.GifView;

final class ChatViewHolder {
	LinearLayout statusLayout;
	TextView statusView;
	TextView infoView1;
	TextView infoView2;
	TextView infoView3;
	TextView timeView;
	TextView contentView;
	TextView timerView;
	TextView systemView;
	LinearLayout optionsLayout;
	LinearLayout bubbleLayout;
	LinearLayout redPacketLayout;
	LinearLayout cardLayout;
	LinearLayout extraLayout;
	TextView redPacketText;
	CircleImageView avatarView;
	GifView gifView;
	ImageView arrowView;
	ImageView iconView;
	ImageView voiceImage;
}
