/*
 * Runnable that clears Glide's disk cache for the search activity's application context;
 * SearchHandler runs it on its own thread.
 */
package com.example.ailpro.main;

import com.bumptech.glide.Glide;

final class CacheTask implements Runnable {
	final SearchHandler handler;

	CacheTask(SearchHandler searchHandler) {
		this.handler = searchHandler;
	}

	public final void run() {
		Glide.get(this.handler.activity
				.getApplicationContext()).clearDiskCache();
	}
}
