/*
 * Fills each row of the account-detail list from one UserInfo entry. A recycled row view is reused
 * when the list passes one; otherwise the row layout is inflated.
 */
package com.example.ailpro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.ailpro.R;
import com.example.ailpro.model.UserInfo;

import java.util.List;

/**
 * The account details: what each entry was for (nickname), its amount (money) and time
 * (create_time).
 */
public final class ZhangfuListAdapter extends BaseListAdapter {

	public ZhangfuListAdapter(Context context, List items) {
		super(context, items);
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// A null convertView means there is no row to recycle. A recycled row keeps its inflated
		// layout, so only its three texts are replaced.
		if (convertView == null) {
			convertView = LayoutInflater.from(this.context).inflate(R.layout.item_zhangfu, null);
		}
		// Every item must be a UserInfo; any other type in the list fails at this cast.
		UserInfo entry = (UserInfo) this.items.get(position);
		((TextView) convertView.findViewById(R.id.title)).setText(entry.getNickname());
		((TextView) convertView.findViewById(R.id.money)).setText(entry.getMoney());
		((TextView) convertView.findViewById(R.id.time)).setText(entry.getCreate_time());
		return convertView;
	}
}
