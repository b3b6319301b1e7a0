/*
 * Opens MsgActivity for the ProfileListAdapter user at the stored row position. It passes that
 * user's uid, image URL and nickname as the toUid, imgurl and to_name extras.
 */
package com.example.ailpro.adapter;

import android.content.Intent;
import android.view.View;

import com.example.ailpro.activity.MsgActivity;
import com.example.ailpro.model.UserInfo;

final class ChatClickListener implements View.OnClickListener {
    final ProfileListAdapter adapter;
    private final int position;

    ChatClickListener(ProfileListAdapter profileListAdapter, int position) {
        this.adapter = profileListAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(this.adapter.context, MsgActivity.class);
        // The user is looked up by position at click time, so the result reflects the list as it
        // is then, not as it was when the row was bound.
        intent.putExtra("toUid", ((UserInfo) this.adapter.users.get(this.position)).getUid());
        intent.putExtra("imgurl", ((UserInfo) this.adapter.users.get(this.position)).getImgurl());
        intent.putExtra("to_name", ((UserInfo) this.adapter.users.get(this.position)).getNickname());
        this.adapter.context.startActivity(intent);
    }
}
