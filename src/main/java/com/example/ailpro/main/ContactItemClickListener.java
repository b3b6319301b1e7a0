/*
 * Opens a conversation when a contact row is tapped, passing the chosen user's id, nickname and
 * image name to MsgActivity as Intent extras.
 */
package com.example.ailpro.main;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.example.ailpro.activity.MsgActivity;
import com.example.ailpro.activity.WriteMsgActivity;
import com.example.ailpro.util.PrefsHelper;

final class ContactItemClickListener implements AdapterView.OnItemClickListener {
	final ContactFragment fragment;

	ContactItemClickListener(ContactFragment fragment2) {
		this.fragment = fragment2;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent,
			View v, int paramInt, long paramLong) {
		// A position equal to the adapter count lies past the last item and is ignored.
		if (paramInt != this.fragment.adapter.getCount()) {
			// If haveLetter is "0" and the user's have_new and to_uid are both something other
			// than "0", WriteMsgActivity opens instead of the chat.
			if ((this.fragment.haveLetter.equals("0"))
					&& (!this.fragment.adapter.getUser(paramInt).getHave_new()
							.equals("0")) && (!this.fragment.adapter
					.getUser(paramInt).getTo_uid().equals("0"))) {
				Intent localIntent2 = new Intent(
						this.fragment.getActivity(),
						WriteMsgActivity.class);
				this.fragment.startActivity(
						localIntent2);
				return;
			}
			// The to_uid, to_name and imgurl preferences are set to empty strings before
			// MsgActivity starts; the values it needs travel in the extras below.
			PrefsHelper.putStringPref(
					this.fragment.getActivity(),
					"to_uid", "");
			PrefsHelper.putStringPref(
					this.fragment.getActivity(),
					"to_name", "");
			PrefsHelper.putStringPref(
					this.fragment.getActivity(),
					"imgurl", "");

			Intent localIntent1 = new Intent(
					this.fragment.getActivity(),
					MsgActivity.class);
			localIntent1.putExtra("toUid", this.fragment.adapter
					.getUser(paramInt).getTo_uid());
			localIntent1.putExtra("to_name", this.fragment.adapter
					.getUser(paramInt).getNickname());
			localIntent1.putExtra("imgurl", this.fragment.adapter
					.getUser(paramInt).getFilename());
			this.fragment.startActivity(
					localIntent1);
		}
	}
}
