/*
 * Backs a grid of popular users. Each cell shows a white-list sign, nickname, age and an avatar
 * loaded with Glide. Tapping the sign reaches addToWhiteList through WhiteListClickListener, and
 * WhiteListCallback marks the user whited and refreshes on success. Tapping the avatar opens the
 * user's details. Listeners capture the UserInfo itself rather than a position, and addUsers
 * appends pages to the caller's list.
 */
package com.example.ailpro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.ailpro.R;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.ToastUtil;

import cn.txplay.util.HttpTask;

import java.util.ArrayList;
import java.util.List;

public final class UserListAdapter3 extends BaseAdapter {
    public Context context;
    private UserInfo currentUser;
    private List users = new ArrayList();

    public UserListAdapter3(Context c, List data) {
        this.context = c;
        this.users = data;
        this.currentUser = UserInfo.getInstance(this.context);
    }

    /**
     * Builds the request from the current session and the user's uid. Any exception while sending
     * shows a network-error toast.
     */
    public final void addToWhiteList(UserInfo user) {
        try {
            new HttpTask(new WhiteListCallback(this, user), this.context)
                    .request("http://api.datingapp.example/index.php?c=WhiteList&a=Add" + UserInfo.getInstance(this.context).getSession() + "&uid=" + user.getUid());
        } catch (Exception e) {
            ToastUtil.show("网络异常，请检查网络...");
        }
    }

    /**
     * Appends to the list passed at construction, so the caller's list grows too; null data only
     * triggers a refresh.
     */
    public final void addUsers(List data) {
        if (data != null) {
            this.users.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        // A null list, which is possible when the constructor got null, counts as zero rows.
        if (this.users != null) {
            return this.users.size();
        }
        return 0;
    }

    @Override
    public final Object getItem(int position) {
        return this.users.get(position);
    }

    @Override
    public final long getItemId(int i) {
        return (long) i;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        UserViewHolder2 viewHolder;
        if (convertView == null) {
            viewHolder = new UserViewHolder2();
            convertView = LayoutInflater.from(this.context).inflate(R.layout.user_hot_list, null);
            viewHolder.whiteIcon = (ImageView) convertView.findViewById(R.id.sign);
            viewHolder.nickname = (TextView) convertView.findViewById(R.id.name);
            viewHolder.age = (TextView) convertView.findViewById(R.id.age);
            viewHolder.avatar = (ImageView) convertView.findViewById(R.id.thumb_5);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (UserViewHolder2) convertView.getTag();
        }
        UserInfo user = (UserInfo) this.users.get(position);
        // getWhited must not return null. "1" shows sign5_1x, and any other value shows sign5.
        if (user.getWhited().equals("1")) {
            viewHolder.whiteIcon.setImageResource(R.drawable.sign5_1x);
        } else {
            viewHolder.whiteIcon.setImageResource(R.drawable.sign5);
        }
        viewHolder.nickname.setText(user.getNickname());
        viewHolder.age.setText(new StringBuilder(String.valueOf(user.getAge_max())).append("岁").toString());
        // Every "thum" in the image path is replaced by "thum2", so a_thum.jpg becomes
        // a_thum2.jpg. Glide caches all versions on disk and shows bg_holder_male while loading.
        Glide.with(this.context).load(user.getImgs().replaceAll("thum", "thum2")).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).dontAnimate().placeholder(R.drawable.bg_holder_male).into(viewHolder.avatar);
        viewHolder.whiteIcon.setOnClickListener(new WhiteListClickListener(this, user));
        viewHolder.avatar.setOnClickListener(new UserDetailClickListener(this, user));
        return convertView;
    }
}
