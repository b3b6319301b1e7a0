/*
 * Handles a tap on a profile row's white-list button. It records the row user's uid in the
 * adapter's clickedUids map, switches the heart icon and refreshes the list. It then sends an add
 * request whose reply goes to AddWhiteCallback. The uid is stored before the server answers, so
 * getView shows the filled heart whatever the reply says.
 */
package com.example.ailpro.adapter;

import android.view.View;

import com.example.ailpro.R;
import com.example.ailpro.activity.BaseActivity;
import com.example.ailpro.model.UserInfo;

import cn.txplay.util.HttpTask;
import cn.txplay.util.Logger;
import cn.txplay.util.SignUtil;

final class AddWhiteClickListener implements View.OnClickListener {
    final ProfileListAdapter adapter;
    private final int position;

    AddWhiteClickListener(ProfileListAdapter profileListAdapter, int position) {
        this.adapter = profileListAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        Logger.log(BaseActivity.logTag, "position------" + this.position);
        // Only the first tap for a uid stores an entry. Later taps leave the map unchanged but
        // still send another request.
        if (this.adapter.clickedUids.get(((UserInfo) this.adapter.users.get(this.position)).getUid()) == null) {
            this.adapter.clickedUids.put(((UserInfo) this.adapter.users.get(this.position)).getUid(), true);
        }
        Logger.log(BaseActivity.logTag, "position------" + ((UserInfo) this.adapter.users.get(this.position)).getUid());
        this.adapter.holder.addWhiteLayout.findViewById(R.id.iv_profile_addom).setBackgroundResource(R.drawable.userdata_icon_heart2);
        this.adapter.notifyDataSetChanged();
        Logger.log(BaseActivity.logTag, "mShow------" + this.adapter.clickedUids.get(Integer.valueOf(this.position)));
        // The session and "&uid=" with the row user's uid are joined, passed through
        // SignUtil.sign, and appended to the request.
        new HttpTask(new AddWhiteCallback(this.adapter), this.adapter.context).request("http://api.datingapp.example/index.php?c=WhiteList&a=Add" + SignUtil.sign(new StringBuilder(String.valueOf(UserInfo.getInstance(this.adapter.context).getSession())).append("&uid=").append(((UserInfo) this.adapter.users.get(this.position)).getUid()).toString()));
    }
}
