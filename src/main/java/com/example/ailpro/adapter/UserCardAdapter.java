/*
 * List adapter that renders UserInfo entries as cards with nickname, province, age, height and
 * avatar. Empty fields show as blank text rather than being hidden. The avatar's payStatus and
 * grayed flags are set from the record on every bind, so recycled rows do not keep the previous
 * user's state. Tapping the avatar opens that user's details through UserCardClickListener, and
 * updateItems appends further pages and refreshes.
 */
package com.example.ailpro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.ailpro.R;
import com.example.ailpro.log.ImageLoaderHelper;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.AppUtils;
import com.example.ailpro.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public final class UserCardAdapter extends BaseAdapter {
	Context context;
	/**
	 * The constructor replaces this with the caller's list itself, and updateItems appends into
	 * that same list, so the caller's list grows too.
	 */
	List items = new ArrayList();
	String liveProvince;

	public UserCardAdapter(Context context, List items) {
		this.context = context;
		this.items = items;
	}

	public final UserInfo getUser(int index) {
		return (UserInfo) this.items.get(index);
	}

	/**
	 * A null argument resets to a new empty list instead of appending, and the view is refreshed
	 * either way; for example, 10 rows plus a page of 5 gives 15, then null gives 0.
	 */
	public final void updateItems(List items) {
		if (items != null)
			this.items.addAll(items);
		else
			this.items = new ArrayList();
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
		UserCardHolder holder = null;
		if (convertView == null) {
			holder = new UserCardHolder(this);
			convertView = LayoutInflater.from(this.context).inflate(R.layout.item_listview_user2, null);

			holder.nicknameView = ((TextView) convertView.findViewById(R.id.item_text1));
			holder.provinceView = ((TextView) convertView.findViewById(R.id.item_text3));
			holder.ageView = ((TextView) convertView.findViewById(R.id.item_text4));
			holder.heightView = ((TextView) convertView.findViewById(R.id.item_text6));
			holder.avatarView = ((CircleImageView) convertView.findViewById(R.id.item_img1));
			convertView.setTag(holder);
		} else {
			holder = (UserCardHolder) convertView.getTag();
		}

		holder.nicknameView.setText(((UserInfo) this.items.get(position)).getNickname());
		this.liveProvince = ((UserInfo) this.items.get(position)).getLive_province();
		this.liveProvince = AppUtils.isEmpty(this.liveProvince).booleanValue() ? "" : this.liveProvince;

		if (AppUtils.isEmpty(((UserInfo) this.items.get(position)).getLive_province())) {
			holder.provinceView.setText("");
		} else
			holder.provinceView.setText(((UserInfo) this.items.get(position)).getLive_province());

		// Age gets its unit suffix only when present, e.g. "25" followed by the suffix; an empty
		// value shows blank.
		if (AppUtils.isEmpty(((UserInfo) this.items.get(position)).getAge_max())) {
			holder.ageView.setText("");
		} else {

			holder.ageView.setText(((UserInfo) this.items.get(position)).getAge_max() + "岁");
		}

		// Height "0" shows blank; any other value gets "cm", e.g. "170" shows "170cm".
		holder.heightView
				.setText(((UserInfo) this.items.get(position)).getHeight().equals("0") ? ""
						: ((UserInfo) this.items.get(position)).getHeight() + "cm");

		ImageLoaderHelper.displayImage(((UserInfo) this.items.get(position)).getFilename(),
				holder.avatarView, R.drawable.ic_default);

		// payStatus is isPayHL parsed as an integer, or 5 when that field is empty; a non-numeric
		// value throws from parseInt.
		if (!AppUtils.isEmpty(((UserInfo) this.items.get(position)).getIsPayHL())) {
			holder.avatarView.payStatus = Integer.parseInt(((UserInfo) this.items.get(position))
					.getIsPayHL());
		} else {
			holder.avatarView.payStatus = 5;
		}

		// A new listener per bind captures this position, and the record at that index is read
		// when the avatar is tapped.
		holder.avatarView.setOnClickListener(new UserCardClickListener(this, position));

		// imgs equal to "0" greys the avatar; the else branch clears the flag so a recycled avatar
		// does not stay grey.
		if (((UserInfo) this.items.get(position)).getImgs().equals("0"))
			holder.avatarView.grayed = true;
		else {
			holder.avatarView.grayed = false;
		}
		return convertView;
	}
}
