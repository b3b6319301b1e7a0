/*
 * Supplies wheel row views for Menu items in the same way as MenuAdapter, with two differences:
 * names longer than five characters are cut to their first five plus "...", and the checked item
 * is drawn at 18dip instead of 22. The rows are centred TextViews sized from a density-scaled
 * height. Callers change highlighting through Menu check flags and setItems.
 */
package com.example.ailpro.view.wheel;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.ailpro.model.Menu;

import java.util.List;

public final class TruncatingMenuAdapter extends BaseAdapter {
	List items = null;
	int selectedIndex = -1;
	/**
	 * Given in dp and scaled by display density in the constructor; at density 2.0 it becomes 100
	 * px.
	 */
	int itemHeight = 50;
	Context context = null;
	int selectedColor = Color.rgb(0x33, 0x33, 0x33);
	int normalColor = Color.rgb(0xbc, 0xbc, 0xbc);

	public TruncatingMenuAdapter(Context c) {
		this.context = c;

		float scale = context.getResources().getDisplayMetrics().density;
		this.itemHeight = (int) (this.itemHeight * scale);
	}

	/**
	 * Replaces the list and notifies the wheel so its rows are rebuilt with the current check
	 * flags.
	 */
	public void setItems(List newItems) {
		this.items = newItems;
		notifyDataSetChanged();
	}

	public int getCount() {
		// Returns 0 before the first setItems.
		return items != null ? items.size() : 0;
	}

	public Object getItem(int index) {
		return null;
	}

	public long getItemId(int position) {
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		Menu item = (Menu) items.get(position);
		TextView tv;

		View view;
		if (convertView == null) {
			view = new TextView(context);
			// selectedIndex is used here as the row width and the scaled height as the row height.
			view.setLayoutParams(new TosGallery.LayoutParams(
					this.selectedIndex, this.itemHeight));
			tv = (TextView) view;
			tv.setGravity(Gravity.CENTER);
			tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
			tv.setTextColor(normalColor);
			view.setTag(tv);
		} else {
			view = convertView;
			tv = (TextView) view.getTag();
		}

		// length counts UTF-16 chars, so "ABCDEFG" shows as "ABCDE..." and a name of exactly five
		// chars is shown unchanged.
		if (item.getName().length() > 5) {
			tv.setText(item.getName().substring(0, 5) + "...");
		} else {
			tv.setText(item.getName());
		}

		// Both branches set colour and size, because a recycled row may still carry the other
		// style.
		if (item.isIscheck()) {
			tv.setTextColor(Color.rgb(0x33, 0x33, 0x33));
			tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
		} else {
			tv.setTextColor(Color.rgb(0xbc, 0xbc, 0xbc));
			tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
		}

		return view;
	}

}
