/*
 * Backs a list of profile cards that show nickname, age, height, city and avatar, with three
 * actions per card. HiClickListener sends a greeting, AddWhiteClickListener adds the user to the
 * white list, and ChatClickListener opens a chat. White-list taps are remembered in clickedUids,
 * keyed by uid, and getView picks the filled or empty heart from that map. The holder field is
 * shared with AddWhiteClickListener and holds the holder of the row bound most recently.
 */
package com.example.ailpro.adapter;

import android.content.Context;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ProfileListAdapter extends BaseAdapter {
    /**
     * Maps uid to true for each user whose heart was tapped. Only AddWhiteClickListener adds
     * entries, and this adapter never removes them.
     */
    HashMap clickedUids = new HashMap();
    Context context;
    ProfileViewHolder holder = null;
    List users = new ArrayList();

    /**
     * The caller's list is kept by reference and replaces the initial empty list.
     */
    public ProfileListAdapter(Context context, List users) {
        this.context = context;
        this.users = users;
    }

    @Override
    public final int getCount() {
        return this.users.size();
    }

    @Override
    public final Object getItem(int position) {
        return (UserInfo) this.users.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            this.holder = new ProfileViewHolder(this);
            convertView = LayoutInflater.from(this.context).inflate(R.layout.profile_item, null);
            this.holder.nickname = (TextView) convertView.findViewById(R.id.profile_nick);
            this.holder.age = (TextView) convertView.findViewById(R.id.age);
            this.holder.height = (TextView) convertView.findViewById(R.id.height);
            this.holder.city = (TextView) convertView.findViewById(R.id.city);
            this.holder.avatar = (ImageView) convertView.findViewById(R.id.picker_item_thumbnail);
            this.holder.hiLayout = (LinearLayout) convertView.findViewById(R.id.btn_profile_say_hi);
            this.holder.addWhiteLayout = (LinearLayout) convertView.findViewById(R.id.btn_profile_addom);
            this.holder.chatLayout = (LinearLayout) convertView.findViewById(R.id.user_container);
            this.holder.addWhiteIcon = (TextView) convertView.findViewById(R.id.iv_profile_addom);
            convertView.setTag(this.holder);
        } else {
            this.holder = (ProfileViewHolder) convertView.getTag();
        }
        this.holder.nickname.setText(((UserInfo) this.users.get(position)).getNickname());
        // The age and height get their units with no empty check, so 25 and 170 show as 25岁 and
        // 170cm.
        this.holder.age.setText(new StringBuilder(String.valueOf(((UserInfo) this.users.get(position)).getAge_max())).append("岁").toString());
        this.holder.height.setText(new StringBuilder(String.valueOf(((UserInfo) this.users.get(position)).getHeight())).append("cm").toString());
        this.holder.city.setText(((UserInfo) this.users.get(position)).getLive_city());
        this.holder.avatar.setScaleType(ImageView.ScaleType.FIT_XY);
        ImageLoaderHelper.displayImage(((UserInfo) this.users.get(position)).getImgurl(), this.holder.avatar, R.drawable.img_head_default);
        this.holder.hiLayout.setOnClickListener(new HiClickListener(this, position));
        // Both the heart icon and its layout are tagged with the uid of the bound user.
        this.holder.addWhiteIcon.setTag(((UserInfo) this.users.get(position)).getUid());
        this.holder.addWhiteLayout.setTag(((UserInfo) this.users.get(position)).getUid());
        // Listeners are rebuilt on each bind so that recycled rows act on their new position.
        this.holder.addWhiteLayout.setOnClickListener(new AddWhiteClickListener(this, position));
        this.holder.chatLayout.setOnClickListener(new ChatClickListener(this, position));
        // Users already added to the white list show the filled heart
        if (this.clickedUids.get(((UserInfo) this.users.get(position)).getUid()) == null) {
            // Both branches set the icon so that a recycled row never keeps another user's heart.
            this.holder.addWhiteIcon.setBackgroundResource(R.drawable.userdata_icon_heart);
        } else {
            this.holder.addWhiteIcon.setBackgroundResource(R.drawable.userdata_icon_heart2);
        }
        return convertView;
    }
}
