/*
 * Pull-to-refresh for contacts: it resets page to 0, forces a reload, and posts
 * ContactStopRefreshTask to hide the spinner after 1000 ms, whether or not the reply has arrived.
 */
package com.example.ailpro.main;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;

final class ContactRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
	final ContactFragment fragment;

	ContactRefreshListener(ContactFragment fragment2) {
		this.fragment = fragment2;
	}

	@Override
	public final void onRefresh() {
		this.fragment.page = 0;
		ContactFragment.reloadContacts(this.fragment);
		new Handler().postDelayed(new ContactStopRefreshTask(this), 1000L);
	}
}
