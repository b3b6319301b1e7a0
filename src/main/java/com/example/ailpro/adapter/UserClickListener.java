/*
 * Opens Info_DetailsActivity for the user at the bound position of UserListAdapter2, passing
 * to_uid as the "uid" extra; the record is read from the adapter's list at tap time.
 */
package com.example.ailpro.adapter;

import android.content.Intent;
import android.view.View;

import com.example.ailpro.activity.Info_DetailsActivity;
import com.example.ailpro.model.UserInfo;

final class UserClickListener implements View.OnClickListener {
	final UserListAdapter2 adapter;
	private final int position;

	UserClickListener(UserListAdapter2 adapter, int position) {
		this.adapter = adapter;

		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		Intent i = new Intent(this.adapter.context, Info_DetailsActivity.class);
		i.putExtra("uid", ((UserInfo) this.adapter.items.get(this.position)).getTo_uid());
		this.adapter.context.startActivity(i);
	}
}
