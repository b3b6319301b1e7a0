/*
 * Supplies three advert page items to a list widget, inflating item_talk_advert_page for each new
 * row and handing back recycled rows as they are; the items carry no data, so getItem yields null
 * and each id equals its position.
 */
package com.example.ailpro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.example.ailpro.R;

/**
 * @Description: 广告适配器
 */
public final class AdImageAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private String logTag = "AdImageAdater";

	public AdImageAdapter(Context context) {
		// Looks up the inflater by the "layout_inflater" service name, the value of
		// Context.LAYOUT_INFLATER_SERVICE.
		this.inflater = (LayoutInflater) context
				.getSystemService("layout_inflater");
	}

	@Override
	public final int getCount() {
		return 3;
	}

	@Override
	public final Object getItem(int position) {
		return null;
	}

	@Override
	public final long getItemId(int position) {
		return (long) position;
	}

	@Override
	public final View getView(int paramInt, View convertView, ViewGroup arg2) {
		AdViewHolder holder;
		if (convertView == null) {
			holder = new AdViewHolder(this);
			convertView = this.inflater.inflate(R.layout.item_talk_advert_page, null);
			convertView.setTag(holder);
		} else {
			convertView.getTag();
		}
		return convertView;
	}

}
