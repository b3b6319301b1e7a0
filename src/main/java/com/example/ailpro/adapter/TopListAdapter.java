/*
 * Renders the TopLevel ranking entries from item_top_list, one per row, with the avatar loaded
 * over a default image and the gift count and activity joined into a single line.
 */
package com.example.ailpro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.ailpro.R;
import com.example.ailpro.log.ImageLoaderHelper;
import com.example.ailpro.model.TopLevel;

import java.util.List;

/**
 * The ranking of the competitiveness page: place, avatar, nickname, gifts and activity.
 */
public final class TopListAdapter extends BaseListAdapter {

	public TopListAdapter(Context context, List levels) {
		super(context, levels);
	}

	@Override
	public final TopLevel getItem(int position) {
		return (TopLevel) this.items.get(position);
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(this.context).inflate(R.layout.item_top_list, null);
		}
		TopLevel level = getItem(position);
		((TextView) convertView.findViewById(R.id.rank)).setText(String.valueOf(position + 1));
		ImageLoaderHelper.displayImage(level.getFilename(),
				(ImageView) convertView.findViewById(R.id.avatar), R.drawable.default_avatar);
		((TextView) convertView.findViewById(R.id.nickname)).setText(level.getNickname());
		((TextView) convertView.findViewById(R.id.score)).setText("礼物：" + level.getGift()
				+ "　活跃：" + level.getActivity());
		return convertView;
	}
}
