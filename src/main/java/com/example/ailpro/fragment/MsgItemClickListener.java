/*
 * Opens MsgActivity for the tapped white-list user. It first resets three stored chat-target
 * preferences, then passes that user's uid, nickname and file name as intent extras.
 */
package com.example.ailpro.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.example.ailpro.activity.MsgActivity;
import com.example.ailpro.util.PrefsHelper;

final class MsgItemClickListener implements AdapterView.OnItemClickListener {

    final WhiteListFragment fragment;

    MsgItemClickListener(WhiteListFragment whiteListFragment) {
        fragment = whiteListFragment;
    }

    /**
     * WhiteListFragment adds one footer and no header, so positions 0 to count-1 are users and
     * position count is the loader row. With 10 users, the footer is position 10 and is ignored.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {

        // 点击的不是列表底部的加载项时才进入聊天
        if (position != fragment.adapter.getCount()) {
            // The preferences are blanked before launch, and the target travels in the extras
            // instead. Note that the extra key is "toUid" while the preference key is "to_uid".
            PrefsHelper.putStringPref(fragment.getActivity(),
                    "to_uid", "");
            PrefsHelper.putStringPref(fragment.getActivity(),
                    "to_name", "");
            PrefsHelper.putStringPref(fragment.getActivity(),
                    "imgurl", "");
            Intent intent = new Intent(fragment.getActivity(),
                    MsgActivity.class);
            intent.putExtra(
                    "toUid",
                    fragment.adapter.getUser(position)
                            .getUid());
            intent.putExtra(
                    "to_name",
                    fragment.adapter.getUser(position)
                            .getNickname());
            intent.putExtra("imgurl",
                    fragment.adapter.getUser(position)
                            .getFilename());
            fragment.startActivity(intent);
        }
    }
}
