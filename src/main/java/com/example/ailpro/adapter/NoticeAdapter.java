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
 * The notices of the message centre: title (nickname), text (monolog) and time (create_time); the
 * kind of a notice, which screen a tap opens, is in charm.
 */
public final class NoticeAdapter extends BaseListAdapter {

	public NoticeAdapter(Context context, List items) {
		super(context, items);
	}

	public final UserInfo getUser(int index) {
		return (UserInfo) this.items.get(index);
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(this.context).inflate(R.layout.item_notice, null);
		}
		UserInfo notice = getUser(position);
		((TextView) convertView.findViewById(R.id.title)).setText(notice.getNickname());
		((TextView) convertView.findViewById(R.id.content)).setText(notice.getMonolog());
		((TextView) convertView.findViewById(R.id.time)).setText(notice.getCreate_time());
		return convertView;
	}
}
