/*
 * Backs a list of users to greet. Each row shows nickname, province, age, height and avatar, plus
 * a greet button whose colours depend on the user's isHi value. Rows are recycled through
 * GreetViewHolder tags. Tapping the avatar opens the profile through ProfileClickListener. Tapping
 * the button sends a greeting through GreetClickListener, and GreetCallback sets isHi to "1" on
 * success and refreshes, turning the button grey.
 */
package com.example.ailpro.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.ailpro.R;
import com.example.ailpro.log.ImageLoaderHelper;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.AppUtils;
import com.example.ailpro.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public final class GreetAdapter extends BaseAdapter {
    Context context;
    private LayoutInflater inflater;
    /**
     * A scratch value that is rewritten on each bind; getView takes the displayed province from
     * the user instead.
     */
    String province;
    /**
     * Shared with the click listeners and GreetCallback, which index it by row position.
     */
    List users;

    public GreetAdapter(Context context, List data) {
        // The list passed in is kept by reference, so this empty list is discarded and updateUsers
        // mutates the caller's list.
        this.users = new ArrayList();
        this.context = context;
        this.users = data;
        this.inflater = LayoutInflater.from(this.context);
    }

    /**
     * Non-null data is appended; null replaces the list with a new empty one. Example: 10 users
     * plus a page of 10 gives 20 rows, and a following null gives 0.
     */
    public final void updateUsers(List data) {
        if (data != null) {
            this.users.addAll(data);
        } else {
            this.users = new ArrayList();
        }
        notifyDataSetChanged();
    }

    public final UserInfo getUser(int position) {
        return (UserInfo) this.users.get(position);
    }

    @Override
    public final int getCount() {
        return this.users.size();
    }

    @Override
    public final Object getItem(int i) {
        return getUser(i);
    }

    @Override
    public final long getItemId(int position) {
        return (long) position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        GreetViewHolder viewHolder;
        // Only a fresh inflate looks up the child views. Recycled rows reuse their tagged holder,
        // so every field below is set again on each bind.
        if (convertView == null) {
            viewHolder = new GreetViewHolder(this);
            convertView = this.inflater.inflate(R.layout.greet_user_list, null);
            viewHolder.greetText = (TextView) convertView.findViewById(R.id.greet_text);
            viewHolder.greetIcon = (ImageView) convertView.findViewById(R.id.greet_icon);
            viewHolder.provinceText = (TextView) convertView.findViewById(R.id.city);
            viewHolder.nickname = (TextView) convertView.findViewById(R.id.name);
            viewHolder.provinceText = (TextView) convertView.findViewById(R.id.city);
            viewHolder.age = (TextView) convertView.findViewById(R.id.age);
            viewHolder.height = (TextView) convertView.findViewById(R.id.height);
            viewHolder.avatar = (CircleImageView) convertView.findViewById(R.id.picker_item_thumbnail);
            viewHolder.container = (LinearLayout) convertView.findViewById(R.id.user_container);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (GreetViewHolder) convertView.getTag();
        }
        viewHolder.greetText.setText("打招呼");
        // Greyed out once this user has already been greeted
        if (((UserInfo) this.users.get(position)).getIsHi().equals("1")) {
            viewHolder.greetText.setTextColor(Color.parseColor("#cccccc"));
            viewHolder.greetIcon.setImageResource(R.drawable.greet_icon_gray);
            viewHolder.container.setBackgroundResource(R.drawable.btn_common_grey);
        } else {
            viewHolder.greetText.setTextColor(Color.parseColor("#ff7a7a"));
            viewHolder.greetIcon.setImageResource(R.drawable.welcome_1x);
            viewHolder.container.setBackgroundResource(R.drawable.discover_user_bar_bg);
        }
        viewHolder.nickname.setText(((UserInfo) this.users.get(position)).getNickname());

        this.province = ((UserInfo) this.users.get(position)).getLive_province();
        this.province = AppUtils.isEmpty(this.province).booleanValue() ? "" : this.province;
        if (AppUtils.isEmpty(((UserInfo) this.users.get(position)).getLive_province())) {
            viewHolder.provinceText.setText("");
        } else {
            viewHolder.provinceText.setText(((UserInfo) this.users.get(position)).getLive_province());
        }
        // An empty age_max leaves the field blank; otherwise "25" shows as 25岁.
        if (AppUtils.isEmpty(((UserInfo) this.users.get(position)).getAge_max())) {
            viewHolder.age.setText("");
        } else {
            viewHolder.age.setText(new StringBuilder(String.valueOf(((UserInfo) this.users.get(position)).getAge_max())).append("岁").toString());
        }
        // A height of "0" shows blank, and any other value gets "cm", so "170" becomes "170cm".
        // getHeight must not return null.
        viewHolder.height.setText(((UserInfo) this.users.get(position)).getHeight().equals("0") ? "" : new StringBuilder(String.valueOf(((UserInfo) this.users.get(position)).getHeight())).append("cm").toString());
        // Tags the avatar with its filename, then loads it with img_head_default as the
        // placeholder.
        viewHolder.avatar.setTag(((UserInfo) this.users.get(position)).getFilename());
        if (((UserInfo) this.users.get(position)).getFilename().equals(viewHolder.avatar.getTag())) {
            ImageLoaderHelper.displayImage(((UserInfo) this.users.get(position)).getFilename(), viewHolder.avatar, R.drawable.img_head_default);
        }
        // Listeners are recreated on each bind so that a recycled row targets its new position.
        viewHolder.avatar.setOnClickListener(new ProfileClickListener(this, position));
        viewHolder.container.setOnClickListener(new GreetClickListener(this, position));
        // "0" in imgs marks a user without photos
        if (((UserInfo) this.users.get(position)).getImgs().equals("0")) {
            // Set in both branches because the view may be recycled from a row that had the other
            // state.
            viewHolder.avatar.grayed = true;
        } else {
            viewHolder.avatar.grayed = false;
        }
        return convertView;
    }
}
