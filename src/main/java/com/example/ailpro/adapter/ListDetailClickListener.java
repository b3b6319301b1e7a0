/*
 * Opens Info_DetailsActivity for the user at a stored UserAdapter position and passes its uid
 * extra. The owner's context and users list are read at click time, so the position must still be
 * valid then.
 */
package com.example.ailpro.adapter;

import android.content.Intent;
import android.view.View;

import com.example.ailpro.activity.Info_DetailsActivity;
import com.example.ailpro.model.UserInfo;

final class ListDetailClickListener implements View.OnClickListener {
    final UserAdapter owner;
    private final int position;

    ListDetailClickListener(UserAdapter userAdapter, int position) {
        this.owner = userAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.owner.context, Info_DetailsActivity.class);
        intent.putExtra("uid", ((UserInfo) this.owner.users.get(this.position)).getUid());
        this.owner.context.startActivity(intent);
    }
}
