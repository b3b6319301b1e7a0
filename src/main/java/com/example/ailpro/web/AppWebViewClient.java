package com.example.ailpro.web;

import android.os.Handler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Opens the page's links in the same view, so the back button can return through them. Requests
 * from the page reach the handler through AppJsInterface.
 */
public final class AppWebViewClient extends WebViewClient {

	public AppWebViewClient(Handler handler) {
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}
}
