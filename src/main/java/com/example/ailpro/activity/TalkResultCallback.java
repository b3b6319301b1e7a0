/*
 * Forwards a talk-list response, unparsed, to the fragment's handler as a message with what 0.
 * Parsing and view updates then happen in TalkMessageHandler.
 */
package com.example.ailpro.activity;

import android.os.Message;

import cn.txplay.util.ResponseCallback;

final class TalkResultCallback implements ResponseCallback {
	
	final TalkFragment owner;
	
	TalkResultCallback(TalkFragment	owner){
		this.owner = owner;
	}

		@Override
		public final void onResponse(String result) {
			final Message msg = owner.handler.obtainMessage(0, result);
			msg.sendToTarget();
		}
	}
