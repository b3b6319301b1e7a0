/*
 * When run, ends the refreshing state of the owning listener's activity refreshLayout.
 */
package com.example.ailpro.activity;

final class RefreshRunnable implements Runnable {

	final ActiveRefreshListener owner;
	
	RefreshRunnable(ActiveRefreshListener owner){
		this.owner = owner;
	}
	
	@Override
	public void run() {
		owner.activity.refreshLayout.setRefreshing(false);
	}

}
