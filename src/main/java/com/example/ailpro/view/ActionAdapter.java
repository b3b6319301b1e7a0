/*
 * Supplies the rows of an ActionPopupWindow's list by reading that popup's items and context
 * directly, so rows reflect the list as it stands whenever the list view asks. Each row shows the
 * item's title and drawable, plus a tab icon under one condition.
 */
package com.example.ailpro.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.ailpro.R;
import com.example.ailpro.model.ActionItem;
import com.example.ailpro.util.PrefsHelper;

// 消息窗口的操作选项适配类
//为按钮窗口创建一个adapter内容适配器
final class ActionAdapter extends BaseAdapter {
	final ActionPopupWindow popup;

	ActionAdapter(ActionPopupWindow popupWindow) {
		popup = popupWindow;
	}

	@Override
	public final int getCount() {
		return popup.items.size();
	}

	@Override
	public final Object getItem(int position) {
		return popup.items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View view,
			ViewGroup parent) {
		
		View itemView = LayoutInflater.from(popup.context)
				.inflate(R.layout.action_item, null);
		ImageView actionIcon = (ImageView) itemView
				.findViewById(R.id.action_icon);
		
		ImageView tabIcon = (ImageView) itemView
				.findViewById(R.id.tab_icon);
		
		TextView actionTitle = (TextView) itemView
				.findViewById(R.id.action_title);
		
		ActionItem italm = (ActionItem) popup.items.get(position);

		actionTitle.setText(italm.mTitle);
		actionIcon.setImageDrawable(italm.mDrawable);
		
		// The tab icon appears only on the third row (position 2), and only while the stored pref
		// "version" equals "1"; other rows use GONE so the icon takes no space.
		if(position == 2 && PrefsHelper.getPref(popup.context, "version").equals("1")) {
			tabIcon.setVisibility(View.VISIBLE);
		} else {
			tabIcon.setVisibility(View.GONE);
		}
		
		return itemView;
	}
}
