/*
 * Handles a tap on a background cell of MsgBgAdapter. The "havedown" preference is a string of
 * concatenated positions. If this cell's position already occurs in it, the choice is applied at
 * once. Otherwise the position is appended, the progress bar replaces the download icon, and
 * ProgressHandler applies the choice one second later.
 */
package com.example.ailpro.adapter;

import android.app.Activity;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;

import com.example.ailpro.R;
import com.example.ailpro.model.MsgBgList;
import com.example.ailpro.util.PrefsHelper;

final class BgClickListener implements View.OnClickListener {
	final MsgBgAdapter adapter;
	/**
	 * Position captured when the cell was bound, used only for the "havedown" test and append; the
	 * item itself is looked up from the tapped view's tag.
	 */
	private final int position;

	BgClickListener(MsgBgAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		String have = PrefsHelper.getPref(this.adapter.context, "havedown");
		StringBuffer sb = new StringBuffer().append(have);
		if (PrefsHelper.getPref(this.adapter.context, "havedown").indexOf(
				new StringBuilder(String.valueOf(this.position)).toString()) >= 0) {
			for (int j = 0; j < this.adapter.checkBoxes.size(); j++) {
				CheckBox box = (CheckBox) this.adapter.checkBoxes.get(Integer.valueOf(j));
				box.setChecked(false);
				box.setVisibility(View.GONE);
			}

			// Applying clears every registered checkbox, saves the item's image under the fixed
			// background key and the tag as "chat_tag", ticks this cell and finishes the Activity;
			// tag "3" selects items.get(3).
			PrefsHelper.putStringPref(this.adapter.context,
					"http://lovedown.txplay.cn/upload/asset/msg_back_1.png",
					((MsgBgList) this.adapter.items.get(Integer.parseInt(v.getTag().toString())))
							.getImage());

			PrefsHelper.putStringPref(this.adapter.context, "chat_tag", v.getTag().toString());

			((CheckBox) v.findViewById(R.id.checkbox)).setChecked(true);
			((CheckBox) v.findViewById(R.id.checkbox)).setVisibility(View.VISIBLE);
			((Activity) this.adapter.context).finish();
		} else {
			v.findViewById(R.id.downloaded_icon).setVisibility(View.GONE);
			v.findViewById(R.id.progress).setVisibility(View.VISIBLE);

			PrefsHelper.putStringPref(this.adapter.context, "havedown", sb.append(
					new StringBuilder(String.valueOf(this.position)).toString()).toString());

			// A message with what=0 and the tapped view as obj is the only kind ProgressHandler
			// acts on.
			Message msg = Message.obtain(null, 0, 0, 0);
			msg.obj = v;
			this.adapter.handler.sendMessageDelayed(msg, 1000L);
		}
	}
}
