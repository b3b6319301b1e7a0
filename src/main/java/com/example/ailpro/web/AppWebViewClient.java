package com.example.ailpro.web;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Opens the page's links to its own site in the same view, so the back button can return through
 * them; links to other sites open in the browser, out of reach of AppJsInterface, through which
 * requests from the page reach the handler.
 */
public final class AppWebViewClient extends WebViewClient {

	public AppWebViewClient(Handler handler) {
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		Uri link = Uri.parse(url);
		if (link.getHost() != null && link.getHost().equals(Uri.parse(view.getUrl()).getHost())) {
			view.loadUrl(url);
		} else {
			view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, link));
		}
		return true;
	}
}
