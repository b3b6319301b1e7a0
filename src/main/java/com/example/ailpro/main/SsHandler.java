/*
 * Handles message 1 for SsFragmentActivity, whose obj is the user list parsed by
 * SsResponseCallback.
 */
package com.example.ailpro.main;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.example.ailpro.adapter.GreetAdapter;

import java.util.List;

final class SsHandler extends Handler {
	final SsFragmentActivity activity;

	SsHandler(SsFragmentActivity ssFragmentActivity) {
		super();
		this.activity = ssFragmentActivity;
	}

	public final void handleMessage(Message msg) {
		switch (msg.what) {
			default:
				return;
			case 1:
				// The refresh layout is shown and its spinner and the footer hidden before the
				// list is checked.
				this.activity.refreshLayout.setVisibility(View.VISIBLE);
				this.activity.refreshLayout.setRefreshing(false);
				this.activity.footerView.setVisibility(View.GONE);
				this.activity.items = ((List) msg.obj);
				// With users, page 0 gets a new GreetAdapter and later pages go to updateUsers. An
				// empty page 0 hides the list and its layout and shows refreshButton; an empty
				// later page changes nothing more.
				if (this.activity.items.size() > 0) {
					this.activity.listView.setVisibility(View.VISIBLE);
					this.activity.refreshButton.setVisibility(View.GONE);
					if (this.activity.page == 0) {
						this.activity.adapter = new GreetAdapter(this.activity,
								this.activity.items);
						this.activity.listView.setAdapter(this.activity.adapter);
					} else {
						this.activity.adapter.updateUsers(this.activity.items);
					}
				} else if (this.activity.page == 0) {
					this.activity.refreshLayout.setVisibility(View.GONE);
					this.activity.listView.setVisibility(View.GONE);
					this.activity.refreshButton.setVisibility(View.VISIBLE);
					
					return;
				}
				break;
		}
	}
}
