/*
 * Builds one row per Xiang event from item_active, loading the banner with a placeholder image and
 * filling title, time and place. The banner gets an ActiveClickListener bound to the row position,
 * and the enrol view gets an ActiveClickListener2 with the event id stored as its tag.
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
import com.example.ailpro.model.Xiang;

import java.util.List;

/**
 * The events: banner, title, time and place; the banner opens the event, the enrol key its form.
 */
public final class ActiveListAdapter extends BaseListAdapter {

	public ActiveListAdapter(Context context, List items) {
		super(context, items);
	}

	@Override
	public final Xiang getItem(int position) {
		// Items must be Xiang objects, or the cast fails.
		return (Xiang) this.items.get(position);
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Rows are reused, so the image, texts, listeners and tag below are set on every call
			// to overwrite the previous item's values.
			convertView = LayoutInflater.from(this.context).inflate(R.layout.item_active, null);
		}
		Xiang item = getItem(position);
		ImageView banner = (ImageView) convertView.findViewById(R.id.banner);
		ImageLoaderHelper.displayImage(item.getBanner(), banner, R.drawable.living_pic_backdefault2);
		banner.setOnClickListener(new ActiveClickListener(this, position));
		((TextView) convertView.findViewById(R.id.title)).setText(item.getTitle());
		((TextView) convertView.findViewById(R.id.time)).setText("时间：" + item.getActivity_time());
		((TextView) convertView.findViewById(R.id.location)).setText("地点：" + item.getLocation());
		View enter = convertView.findViewById(R.id.enter);
		enter.setTag(item.getId());
		enter.setOnClickListener(new ActiveClickListener2(this));
		return convertView;
	}
}
