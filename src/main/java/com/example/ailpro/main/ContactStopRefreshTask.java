/*
 * Delayed task that hides the contact list's refresh spinner; ContactRefreshListener posts it one
 * second after a refresh.
 */
package com.example.ailpro.main;

final class ContactStopRefreshTask implements Runnable {
	final ContactRefreshListener listener;

	ContactStopRefreshTask(ContactRefreshListener listener2) {
		this.listener = listener2;
	}

	@Override
	public final void run() {
		this.listener.fragment.refreshView.setRefreshing(false);
	}
}
