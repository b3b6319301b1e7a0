/*
 * Message handler bound to a MyXdActivity whose handleMessage ignores every message, so anything
 * posted to it is dropped.
 */
package com.example.ailpro.activity;

import android.os.Handler;
import android.os.Message;

/** UI处理 */
final class MyXdHandler extends Handler {
	final MyXdActivity activity;
	
	MyXdHandler(MyXdActivity activity) {
		this.activity = activity;
	}
    /** {@inheritDoc} */
    @Override
    public final void handleMessage(Message msg) {
    }
}
