/*
 * Opens Info_DetailsActivity for the UserInfo captured when the row was bound and passes its uid.
 * It keeps the object rather than a position, so later list changes do not alter which user opens.
 */
package com.example.ailpro.adapter;

import android.content.Intent;
import android.view.View;

import com.example.ailpro.activity.Info_DetailsActivity;
import com.example.ailpro.model.UserInfo;

final class UserDetailClickListener implements View.OnClickListener {
    final UserListAdapter3 adapter;
    private final UserInfo user;

    UserDetailClickListener(UserListAdapter3 userListAdapter3, UserInfo user) {
        this.adapter = userListAdapter3;
        this.user = user;
    }

    @Override
    public final void onClick(View view) {
        Intent detailIntent = new Intent(this.adapter.context, Info_DetailsActivity.class);
        detailIntent.putExtra("uid", this.user.getUid());
        this.adapter.context.startActivity(detailIntent);
    }
}
