/*
 * Forwards a tap on a UserListAdapter3 sign icon to addToWhiteList, passing the UserInfo captured
 * at bind time.
 */
package com.example.ailpro.adapter;

import android.view.View;

import com.example.ailpro.model.UserInfo;

final class WhiteListClickListener implements View.OnClickListener {
    final UserListAdapter3 adapter;
    private final UserInfo user;

    WhiteListClickListener(UserListAdapter3 userListAdapter3, UserInfo user) {
        this.adapter = userListAdapter3;
        this.user = user;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.addToWhiteList(this.user);
    }
}
