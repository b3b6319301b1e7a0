package com.example.ailpro.main;

import com.a.a.h_2;

final class CacheTask implements Runnable {
	final SearchHandler handler;

	CacheTask(SearchHandler paramSearchHandler) {
		this.handler = paramSearchHandler;
	}

	public final void run() {
		h_2.a(this.handler.activity
				.getApplicationContext()).i();
	}
}
