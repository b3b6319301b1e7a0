/*
 * Opens a conversation screen for a tapped row of the message list. If the last response's
 * haveLetter is "0" and the row's have_new and to_uid are both not "0", it opens WriteMsgActivity
 * with no extras. Otherwise it clears the stored to_uid, to_name and imgurl preferences. It then
 * opens MsgActivity with the row's user id, image file name and nickname.
 */
package com.example.ailpro.main;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.example.ailpro.activity.MsgActivity;
import com.example.ailpro.activity.WriteMsgActivity;
import com.example.ailpro.util.PrefsHelper;

final class MessageItemClickListener implements AdapterView.OnItemClickListener {

	final MessageFragment fragment;
	
	MessageItemClickListener(MessageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		// A position equal to the adapter count lies past the last data row, so the click is
		// ignored.
		if (position != fragment.adapter.getCount()) {
			if (fragment.haveLetter.equals("0") && !fragment.adapter.getUser(position).getHave_new().equals("0") && !fragment.adapter.getUser(position).getTo_uid().equals("0")) {
				Intent intent = new Intent(fragment.getActivity(),WriteMsgActivity.class);
				fragment.startActivity(intent);
			} else {
				Intent intent = new Intent(fragment.getActivity(), MsgActivity.class);
				PrefsHelper.putStringPref(fragment.getActivity(), "to_uid", "");
				PrefsHelper.putStringPref(fragment.getActivity(), "to_name", "");
				PrefsHelper.putStringPref(fragment.getActivity(), "imgurl", "");
				intent.putExtra("toUid", fragment.adapter.getUser(position).getTo_uid());
				intent.putExtra("imgurl", fragment.adapter.getUser(position).getFilename());
				intent.putExtra("to_name", fragment.adapter.getUser(position).getNickname());
				fragment.startActivity(intent);
			}
		}
	}
}
