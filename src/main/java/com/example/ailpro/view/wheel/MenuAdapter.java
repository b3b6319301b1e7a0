/*
 * Supplies the row views for a wheel from a list of Menu items. Each row is a centred TextView:
 * the checked item is drawn dark at 22dip and the others light grey at 16dip. getItem returns null
 * and getItemId returns 0, so callers work by position only and change highlighting by setting
 * Menu check flags and calling setItems again.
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

/**
 * Adapter for menu items.
 */
public final class MenuAdapter extends BaseAdapter {
	/**
	 * Null until setItems is called. getCount returns 0 in that case.
	 */
	List items = null;
	/**
	 * Passed as the width of each new row's layout params.
	 */
	int selectedIndex = -1;
	/**
	 * Given in dp and converted to pixels by the constructor.
	 */
	int itemHeight = 50;
	Context context = null;
	int selectedColor = Color.rgb(0x33, 0x33, 0x33);
	int normalColor = Color.rgb(0xbc, 0xbc, 0xbc);

	public MenuAdapter(Context c) {
		this.context = c;

		float scale = context.getResources().getDisplayMetrics().density;
		// The cast truncates: density 1.5 gives 75 px and density 2.0 gives 100 px.
		this.itemHeight = (int) (this.itemHeight * scale);
	}

	public void setItems(List newItems) {
		this.items = newItems;
		// Makes the wheel ask for its views again, so changed check flags show up.
		notifyDataSetChanged();
	}

	public int getCount() {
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
		// New rows store their TextView as their own tag, so a recycled convertView must come from
		// this adapter.
		if (convertView == null) {
			view = new TextView(context);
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

		tv.setText(item.getName());

		// Both branches set both colour and size, because a recycled row may still carry the other
		// style.
		if (item.isIscheck()) {
			tv.setTextColor(Color.rgb(0x33, 0x33, 0x33));
			tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
		} else {
			tv.setTextColor(Color.rgb(0xbc, 0xbc, 0xbc));
			tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
		}

		return view;
	}

}
