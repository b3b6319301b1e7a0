/*
 * Response callback for WelcomeActivity that discards whatever the server returns.
 */
package com.example.ailpro.activity;

import cn.txplay.util.ResponseCallback;

final class NoopResultCallback implements ResponseCallback{
		final WelcomeActivity owner;
		
		NoopResultCallback(WelcomeActivity activity){
			this.owner = activity;
		}
		@Override
		public final void onResponse(String result) {
		}
	}
