/*
 * Load-more hook for the contact list: it adds one to page, then forces a request for that page
 * through ContactFragment.reloadContacts.
 */
package com.example.ailpro.main;

final class ContactLoadMoreListener implements com.example.ailpro.view.OnLoadMoreListener {
	final ContactFragment fragment;

	ContactLoadMoreListener(ContactFragment fragment2) {
		this.fragment = fragment2;
	}

	@Override
	public final void onLoadMore() {
		this.fragment.page += 1;
		ContactFragment.reloadContacts(this.fragment);
	}
}
