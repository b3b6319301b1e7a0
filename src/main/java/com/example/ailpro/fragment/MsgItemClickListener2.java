/*
 * Opens the chat screen for the user in the tapped row. The fragment supplies the context and
 * starts the activity.
 */
package com.example.ailpro.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;

import com.example.ailpro.activity.MsgActivity;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.PrefsHelper;

final class MsgItemClickListener2 implements AdapterView.OnItemClickListener {

    final Fragment fragment;

    MsgItemClickListener2(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // the header and the loader rows hold no user
        UserInfo user = (UserInfo) parent.getItemAtPosition(position);
        // Rows whose item is null are skipped, so tapping them does nothing.
        if (user != null) {
            // The stored to_uid, to_name and imgurl values are blanked before the new partner goes
            // out as intent extras. This way no earlier partner is left in the preferences.
            PrefsHelper.putStringPref(fragment.getActivity(), "to_uid", "");
            PrefsHelper.putStringPref(fragment.getActivity(), "to_name", "");
            PrefsHelper.putStringPref(fragment.getActivity(), "imgurl", "");
            Intent intent = new Intent(fragment.getActivity(), MsgActivity.class);
            intent.putExtra("toUid", user.getUid());
            intent.putExtra("to_name", user.getNickname());
            intent.putExtra("imgurl", user.getFilename());
            fragment.startActivity(intent);
        }
    }
}
