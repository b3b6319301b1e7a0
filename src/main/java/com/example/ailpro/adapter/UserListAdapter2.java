/*
 * List adapter rendering UserInfo rows with nickname, income, age, height, province, a new-items
 * count and an avatar. Each bind fills every field from the record at that position, so recycled
 * rows never keep the previous user's values. The province is made invisible when empty, and the
 * like icon and count switch on have_new. Avatar taps go to UserClickListener, and addItems
 * appends further pages to the same list.
 */
package com.example.ailpro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.ailpro.R;
import com.example.ailpro.log.ImageLoaderHelper;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.AppUtils;
import com.example.ailpro.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public final class UserListAdapter2 extends BaseAdapter {
	Context context;
	/**
	 * The constructor replaces this with the caller's list itself; addItems appends into that same
	 * list.
	 */
	List items = new ArrayList();
	/**
	 * Holds the have_new count of the row being bound; it is overwritten on every getView call.
	 */
	int newCount = 0;

	public UserListAdapter2(Context context, List items) {
		this.context = context;
		this.items = items;
	}

	public final UserInfo getUser(int index) {
		return (UserInfo) this.items.get(index);
	}

	/**
	 * Unlike UserCardAdapter.updateItems, a null argument leaves the list unchanged and only
	 * refreshes.
	 */
	public final void addItems(List items) {
		if (items != null) {
			this.items.addAll(items);
		}
		notifyDataSetChanged();
	}

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int position) {
		return getUser(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(final int position, View convertView, ViewGroup parent) {
		UserListHolder holder = null;
		if (convertView == null) {
			holder = new UserListHolder(this);
			convertView = LayoutInflater.from(this.context).inflate(R.layout.item_listview_user,
					null);
			holder.nicknameView = ((TextView) convertView.findViewById(R.id.item_text1));

			holder.labelView = ((TextView) convertView.findViewById(R.id.item_text2));
			holder.ageView = ((TextView) convertView.findViewById(R.id.item_text4));
			holder.incomeView = ((TextView) convertView.findViewById(R.id.item_text5));
			holder.heightView = ((TextView) convertView.findViewById(R.id.item_text6));
			holder.provinceView = ((TextView) convertView.findViewById(R.id.item_text7));
			holder.newCountView = ((TextView) convertView.findViewById(R.id.item_text8));
			holder.avatarView = ((CircleImageView) convertView.findViewById(R.id.item_img1));
			holder.iconView = ((ImageView) convertView.findViewById(R.id.item_img2));

			convertView.setTag(holder);
		} else {
			holder = (UserListHolder) convertView.getTag();
		}

		holder.nicknameView.setText(((UserInfo) this.items.get(position)).getNickname());

		holder.incomeView.setText(((UserInfo) this.items.get(position)).getIncome());

		if (AppUtils.isEmpty(((UserInfo) this.items.get(position)).getAge_max()))
			holder.ageView.setText("");
		else {
			// Age gets its unit suffix only when present; an empty value shows blank.
			holder.ageView.setText(((UserInfo) this.items.get(position)).getAge_max() + "岁");
		}
		// Height "0" shows blank; any other value gets "cm", e.g. "180" shows "180cm".
		holder.heightView
				.setText(((UserInfo) this.items.get(position)).getHeight().equals("0") ? ""
						: ((UserInfo) this.items.get(position)).getHeight() + "cm");
		holder.provinceView.setText(((UserInfo) this.items.get(position)).getLive_province());
		// INVISIBLE keeps the province view's space in the row layout, unlike GONE.
		if (AppUtils.isEmpty(holder.provinceView.getText().toString()))
			holder.provinceView.setVisibility(View.INVISIBLE);
		else {
			holder.provinceView.setVisibility(View.VISIBLE);
		}

		// have_new must be a numeric string, and parseInt throws otherwise, including on an empty
		// value; "3" shows the count with the yellow like icon, while "0" hides the count and uses
		// the plain icon.
		this.newCount = Integer.parseInt(((UserInfo) this.items.get(position)).getHave_new());
		holder.newCountView.setText(((UserInfo) this.items.get(position)).getHave_new());
		if (this.newCount > 0) {
			holder.newCountView.setVisibility(View.VISIBLE);
			holder.iconView.setImageResource(R.drawable.icon_like_yellow);
		} else {
			holder.newCountView.setVisibility(View.GONE);
			holder.iconView.setImageResource(R.drawable.icon_like);
		}

		ImageLoaderHelper.displayImage(((UserInfo) this.items.get(position)).getFilename(),
				holder.avatarView, R.drawable.ic_default);

		// Same payStatus rule as UserCardAdapter: isPayHL parsed as an integer, or 5 when that
		// field is empty.
		if (!AppUtils.isEmpty(((UserInfo) this.items.get(position)).getIsPayHL())) {
			holder.avatarView.payStatus = Integer.parseInt(((UserInfo) this.items.get(position))
					.getIsPayHL());
		} else {
			holder.avatarView.payStatus = 5;
		}

		// A new listener per bind captures this position, and the record at that index is read on
		// tap.
		holder.avatarView.setOnClickListener(new UserClickListener(this, position));

		// The else branch clears the flag explicitly so a recycled avatar does not stay grey.
		if (((UserInfo) this.items.get(position)).getImgs().equals("0"))
			holder.avatarView.grayed = true;
		else {
			holder.avatarView.grayed = false;
		}
		return convertView;
	}
}
