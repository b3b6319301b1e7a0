/*
 * Opens MsgActivity for the tapped user in ZjFkListActivity. The user's uid, nickname and file
 * name are passed as the toUid, to_name and imgurl extras.
 */
package com.example.ailpro.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class ZjFkItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{

    ZjFkItemClickListener(ZjFkListActivity zjfklistactivity)
    {
        activity = zjfklistactivity;
    }

    @Override
    public final void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        Intent intent = new Intent(activity, MsgActivity.class);
        // The adapter is looked up at tap time, so after a reload the position maps to a user from
        // the current adapter.
        intent.putExtra("toUid", activity.adapter.getUser(i).getUid());
        intent.putExtra("to_name", activity.adapter.getUser(i).getNickname());
        intent.putExtra("imgurl", activity.adapter.getUser(i).getFilename());
        activity.startActivity(intent);
    }

    final ZjFkListActivity activity;

}
