/*
 * Main-thread handler for NoticeFragment. Message 1 applies the freshly parsed notices to the
 * list, and message 100 increments the static NoticeFragment.loadCount.
 */
package com.example.ailpro.main;

import android.os.Handler;
import android.os.Message;

import com.example.ailpro.adapter.NoticeAdapter;

final class PageHandler extends Handler {
	final NoticeFragment fragment;

	PageHandler(NoticeFragment noticeFragment) {
		super();
		this.fragment = noticeFragment;
	}

	public final void handleMessage(Message msg) {
		switch (msg.what) {
			default:
				break;
			case 100:
				NoticeFragment.loadCount++;
				break;
			case 1:
				// Both indicators stop first. A page-0 reply with items gets a new NoticeAdapter
				// and shows the no-more-data footer when it has fewer than 10 items; later pages
				// go to updateItems.
				this.fragment.refreshLayout.setRefreshing(false);
				this.fragment.listView.onLoadComplete();
				if (this.fragment.notices.size() > 0) {
					this.fragment.listView.setCanLoadMore(true);
					if (this.fragment.page == 0) {
						this.fragment.adapter = new NoticeAdapter(
								this.fragment.getActivity(),
								this.fragment.notices);
						this.fragment.listView.setAdapter(
								this.fragment.adapter);
						if (this.fragment.notices.size() < 10) {
							this.fragment.listView.showNoMoreData();
							return;
						}
					} else {
						this.fragment.adapter
								.updateItems(this.fragment.notices);
						return;
					}

					break;
				}
				// An empty reply turns off load-more; only on page 0 is the no-more-data footer
				// shown.
				this.fragment.listView.setCanLoadMore(false);
				if (this.fragment.page == 0)
					this.fragment.listView.showNoMoreData();
				break;
		}
	}
}
