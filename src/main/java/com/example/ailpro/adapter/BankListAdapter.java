/*
 * Shows each item as plain text in an item_bank row; each item is cast to CharSequence, so the
 * list must hold strings or other text.
 */
package com.example.ailpro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.ailpro.R;

import java.util.List;

/**
 * Bank (or product) names, one per cell.
 */
public final class BankListAdapter extends BaseListAdapter {

	public BankListAdapter(Context context, List items) {
		super(context, items);
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// A recycled row keeps its layout and only gets new text.
			convertView = LayoutInflater.from(this.context).inflate(R.layout.item_bank, null);
		}
		((TextView) convertView.findViewById(R.id.item_text1)).setText((CharSequence) this.items.get(position));
		return convertView;
	}
}
