/*
 * Applies a loaded page to the message list on message 2. It stops the refresh and load-more
 * indicators, then replaces or extends the list, or shows the empty image when the first page is
 * empty.
 */
package com.example.ailpro.main;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.example.ailpro.adapter.UserListAdapter2;

final class MessageResultHandler extends Handler {
	final MessageFragment fragment;
	
	MessageResultHandler(MessageFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 2:
			fragment.refreshLayout.setRefreshing(false);
			fragment.listView.onLoadComplete();
			if (fragment.messages.size() > 0) {
				fragment.listView.setCanLoadMore(true);
				fragment.listView.setVisibility(View.VISIBLE);
				fragment.emptyView.setVisibility(View.GONE);
				if (fragment.page == 0) {
					fragment.adapter = new UserListAdapter2(fragment.getActivity(),
							fragment.messages);
					fragment.listView.setAdapter(fragment.adapter);
					// Fewer than 10 rows on page 0 marks the end: 7 rows shows no-more-data at
					// once, while 10 rows leaves loading more enabled.
					if (fragment.messages.size() < 10) {
						fragment.listView.showNoMoreData();
					}
				} else {
					// Later pages are appended, because messages holds only the newly loaded page.
					fragment.adapter.addItems(fragment.messages);
				}
			} else {
				if (fragment.page == 0) {
					fragment.listView.setVisibility(View.GONE);
					fragment.emptyView.setVisibility(View.VISIBLE);
					// Tapping the empty image restarts the app through RetryClickListener2.
					fragment.emptyView.setOnClickListener(new RetryClickListener2(this));
					fragment.listView.showNoMoreData();
				} else {
					// An empty later page turns off load-more but keeps the rows already shown.
					fragment.listView.setCanLoadMore(false);
				}
			}
			break;
		default:
			break;
		}
	}
}
