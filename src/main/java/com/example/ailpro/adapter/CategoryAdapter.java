package com.example.ailpro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.ailpro.R;

/**
 * One page of the emoji grid. The 79 emoji imgbq01..imgbq79 are split over two pages of 40; the
 * last cell of each page is the delete key. getItem gives the emoji name without its "imgbq"
 * prefix, for example "07", which is what the screens put into "[/imgbq07]".
 */
public final class CategoryAdapter extends BaseAdapter {
	static final int PAGE_SIZE = 40;
	static final int EMOJI_COUNT = 79;
	Context context;
	int first;
	int count;

	public CategoryAdapter(Context context, int page) {
		this.context = context;
		this.first = (page - 1) * PAGE_SIZE + 1;
		this.count = Math.min(PAGE_SIZE, EMOJI_COUNT - this.first + 1);
	}

	@Override
	public final int getCount() {
		return this.count + 1;
	}

	@Override
	public final Object getItem(int position) {
		if (position >= this.count) {
			return "";
		}
		int number = this.first + position;
		return number < 10 ? "0" + number : String.valueOf(number);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(this.context).inflate(R.layout.category_thumb, null);
		}
		ImageView icon = (ImageView) convertView.findViewById(R.id.category_thumb_icon);
		TextView label = (TextView) convertView.findViewById(R.id.category_thumb_lable);
		if (position >= this.count) {
			icon.setImageDrawable(null);
			label.setText("删除");
			return convertView;
		}
		label.setText("");
		try {
			icon.setImageResource(R.drawable.class.getDeclaredField("imgbq" + getItem(position)).getInt(null));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return convertView;
	}
}
