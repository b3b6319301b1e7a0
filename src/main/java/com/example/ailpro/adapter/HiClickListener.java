/*
 * Sends a greeting from a ProfileListAdapter row. The session and "&toUid=" with the row user's
 * uid are joined, passed through SignUtil.sign, and appended to the request. The reply goes to
 * HiCallback.
 */
package com.example.ailpro.adapter;

import android.view.View;

import com.example.ailpro.model.UserInfo;

import cn.txplay.util.HttpTask;
import cn.txplay.util.SignUtil;

final class HiClickListener implements View.OnClickListener {
    final ProfileListAdapter adapter;
    private final int position;

    HiClickListener(ProfileListAdapter profileListAdapter, int position) {
        this.adapter = profileListAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        new HttpTask(new HiCallback(this.adapter), this.adapter.context)
                .request("http://api.datingapp.example/index.php?c=MsgBox&a=Hi" + SignUtil.sign(new StringBuilder(String.valueOf(UserInfo.getInstance(this.adapter.context).getSession())).append("&toUid=").append(((UserInfo) this.adapter.users.get(this.position)).getUid()).toString()));
    }
}
