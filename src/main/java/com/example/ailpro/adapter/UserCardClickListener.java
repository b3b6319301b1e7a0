/*
 * Opens Info_DetailsActivity for the user a card was bound to, passing that record's to_uid as the
 * "uid" extra after logging it. The position is fixed at bind time and looked up in the adapter's
 * list on each tap, so the list must still hold an entry at that index.
 */
package com.example.ailpro.adapter;

import android.content.Intent;
import android.view.View;

import com.example.ailpro.activity.BaseActivity;
import com.example.ailpro.activity.Info_DetailsActivity;
import com.example.ailpro.model.UserInfo;

import cn.txplay.util.Logger;

final class UserCardClickListener implements View.OnClickListener {
	final UserCardAdapter adapter;
	private final int position;

	UserCardClickListener(UserCardAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		Logger.debug(BaseActivity.testTag, "uid:---" + ((UserInfo) this.adapter.items.get(this.position)).getTo_uid());

		Intent i = new Intent(this.adapter.context, Info_DetailsActivity.class);
		i.putExtra("uid", ((UserInfo) this.adapter.items.get(this.position)).getTo_uid());
		this.adapter.context.startActivity(i);
	}
}
