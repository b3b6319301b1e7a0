/*
 * Builds the gift shop grid from MessageData's parallel lists. The message ids give the count and
 * the items, the drawable ids give the picture, the phrase gives the name, and the count list
 * gives the price in 恋币. Cells are built in code rather than inflated, and a reused cell's three
 * children are found again by index.
 */
package com.example.ailpro.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.ailpro.activity.BaseActivity;
import com.example.ailpro.util.MessageData;

/**
 * The gifts on sale, one cell each with picture, name and price, in the order of
 * MessageData.getMessageIds().
 */
public final class ProductGridAdapter extends BaseAdapter {
	private final Context context;

	public ProductGridAdapter(Context context) {
		this.context = context;
	}

	@Override
	public int getCount() {
		// The grid size comes from getMessageIds, so the drawable, phrase and count lists must be
		// at least as long.
		return MessageData.getMessageIds().size();
	}

	@Override
	public Object getItem(int position) {
		return MessageData.getMessageIds().get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Child order is fixed: index 0 is the picture, 1 the name and 2 the price, and the refill
		// below depends on it.
		LinearLayout cell = (LinearLayout) convertView;
		if (cell == null) {
			cell = new LinearLayout(context);
			cell.setOrientation(LinearLayout.VERTICAL);
			cell.setGravity(Gravity.CENTER_HORIZONTAL);
			// dip2px converts dp to pixels for the screen density, so the 8 dp padding and the 56
			// dp square picture keep their physical size across densities.
			int padding = BaseActivity.dip2px(context, 8);
			cell.setPadding(padding, padding, padding, padding);
			int size = BaseActivity.dip2px(context, 56);
			cell.addView(new ImageView(context), new LinearLayout.LayoutParams(size, size));
			for (int i = 0; i < 2; i++) {
				TextView text = new TextView(context);
				text.setGravity(Gravity.CENTER);
				// The first text is the name (14sp, dark grey) and the second the price (12sp,
				// pink).
				text.setTextSize(i == 0 ? 14 : 12);
				text.setTextColor(i == 0 ? Color.rgb(0x33, 0x33, 0x33) : Color.rgb(0xff, 0x6a, 0x8a));
				cell.addView(text);
			}
		}
		((ImageView) cell.getChildAt(0)).setImageResource(MessageData.getDrawableIds().get(position));
		((TextView) cell.getChildAt(1)).setText(MessageData.getPhraseByIndex(position));
		((TextView) cell.getChildAt(2)).setText(MessageData.getCountList().get(position) + "恋币");
		return cell;
	}
}
