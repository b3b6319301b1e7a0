/*
 * Main-thread handler for the contact list. Message 3, posted by ContactResponseCallback, stops
 * the refresh and load-more indicators and applies the fragment's contacts to the list.
 */
package com.example.ailpro.main;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.example.ailpro.adapter.UserCardAdapter;

final class ContactHandler extends Handler {
	final ContactFragment fragment;

	ContactHandler(ContactFragment fragment2) {
		this.fragment = fragment2;
	}

	public final void handleMessage(Message msg) {
		switch (msg.what) {
			default:
				break;
			// With users on page 0, a new UserCardAdapter replaces the old one, and a first page
			// of fewer than 10 users shows the no-more-data footer. Later pages go to updateItems.
			case 3:
				this.fragment.refreshView.setRefreshing(false);
				this.fragment.listView.onLoadComplete();
				if (this.fragment.contacts.size() > 0) {
					this.fragment.listView.setCanLoadMore(true);
					this.fragment.emptyView.setVisibility(View.GONE);
					if (this.fragment.page == 0) {
						this.fragment.adapter = new UserCardAdapter(this.fragment.getActivity(), this.fragment.contacts);
						this.fragment.listView.setAdapter(this.fragment.adapter);
						if (this.fragment.contacts.size() < 10) {
							this.fragment.listView.showNoMoreData();
							return;
						}
					} else {
						this.fragment.adapter.updateItems(this.fragment.contacts);
						return;
					}
					break;
				}
				// For an empty reply, load-more is turned off. Only on page 0 is the footer shown
				// and the empty image made visible, with RetryClickListener attached to it.
				this.fragment.listView.setCanLoadMore(false);
				if (this.fragment.page == 0) {
					this.fragment.listView.showNoMoreData();
					this.fragment.emptyView.setVisibility(View.VISIBLE);
					this.fragment.emptyView.setOnClickListener(new RetryClickListener(this));
				}
				break;
		}
	}
}
