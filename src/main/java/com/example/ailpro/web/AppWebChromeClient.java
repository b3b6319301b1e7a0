/*
 * Shows the cancellable loading dialog while a page loads and dismisses it when progress reaches
 * 100.
 */
package com.example.ailpro.web;

import android.app.Activity;
import android.os.Handler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.example.ailpro.view.LoadingDialogHelper;

/**
 * Shows the loading dialog over the activity while a page loads.
 */
public final class AppWebChromeClient extends WebChromeClient {

	private final Activity activity;
	/**
	 * True from the first report under 100 until the report of 100, so reports of 30, 60 and 80
	 * open the dialog only once.
	 */
	private boolean loading;

	public AppWebChromeClient(Activity activity, Handler handler) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		if (newProgress < 100 && !loading) {
			loading = true;
			LoadingDialogHelper.showLoadingWithCancel(activity, LoadingDialogHelper.loadingMessage, true);
		} else if (newProgress == 100 && loading) {
			loading = false;
			LoadingDialogHelper.dismissLoading();
		}
	}
}
