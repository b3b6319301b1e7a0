package com.example.ailpro.web;

import android.app.Activity;
import android.os.Handler;
import android.webkit.JavascriptInterface;

/**
 * The page script's "Global" object: a button on the page passes its request on to the
 * activity's handler as a message, e.g. Global.send(88, "1,42") or Global.send(134, "134").
 */
public final class AppJsInterface {

	private final Handler handler;

	public AppJsInterface(Activity activity, Handler handler) {
		this.handler = handler;
	}

	@JavascriptInterface
	public void send(int what, String data) {
		handler.obtainMessage(what, data).sendToTarget();
	}
}
