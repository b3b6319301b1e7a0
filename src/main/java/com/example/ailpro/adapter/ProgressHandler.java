/*
 * Finishes a background download started by BgClickListener. After the one-second delay, a what=0
 * message carries the tapped container view. Its progress bar is hidden, then the same apply steps
 * run: every checkbox in checkBoxes is cleared, the item's image and the position tag are saved to
 * preferences, this cell is ticked and the hosting Activity finishes. Other message codes are
 * ignored.
 */
package com.example.ailpro.adapter;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;

import com.example.ailpro.R;
import com.example.ailpro.model.MsgBgList;
import com.example.ailpro.util.PrefsHelper;

final class ProgressHandler extends Handler {
	final MsgBgAdapter adapter;

	ProgressHandler(MsgBgAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			View v = (View) msg.obj;
			v.findViewById(R.id.progress).setVisibility(View.GONE);

			for (int j = 0; j < this.adapter.checkBoxes.size(); j++) {
				CheckBox box = (CheckBox) this.adapter.checkBoxes.get(Integer.valueOf(j));
				box.setChecked(false);
				box.setVisibility(View.GONE);
			}

			PrefsHelper.putStringPref(this.adapter.context,
					"http://lovedown.txplay.cn/upload/asset/msg_back_1.png",
					((MsgBgList) this.adapter.items.get(Integer.parseInt(v.getTag().toString())))
							.getImage());

			PrefsHelper.putStringPref(this.adapter.context, "chat_tag", v.getTag().toString());

			((CheckBox) v.findViewById(R.id.checkbox)).setChecked(true);
			((CheckBox) v.findViewById(R.id.checkbox)).setVisibility(View.VISIBLE);
			((Activity) this.adapter.context).finish();
			break;
		default:
			break;
		}
	}
}
