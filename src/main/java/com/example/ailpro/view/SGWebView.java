/*
 * A WebView that applies fixed settings in every constructor: JavaScript and file access on, UTF-8
 * as the default encoding, scrollbars overlaid outside the content and a cache mode chosen by SDK
 * level. destroy first invokes a freeMemory method found by reflection.
 */
package com.example.ailpro.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class SGWebView extends WebView {

	public SGWebView(Context context) {
		super(context);
		configureSettings();
	}

	public SGWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		configureSettings();
	}

	public SGWebView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		configureSettings();
	}

	/**
	 * 配置WebView的设置
	 */
	private void configureSettings() {
		requestFocusFromTouch();
		setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
		WebSettings ws = getSettings();
		ws.setJavaScriptEnabled(true);
		ws.setDefaultTextEncodingName("UTF-8");
		ws.setRenderPriority(WebSettings.RenderPriority.HIGH);
		ws.setAllowFileAccess(true);
		ws.setLoadsImagesAutomatically(true);
		ws.setUseWideViewPort(false);
		// Build.VERSION.SDK is the API level as a string; below 11 cached content is preferred,
		// otherwise the cache is not used.
		if (Integer.parseInt(Build.VERSION.SDK) < 11)
			ws.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		else
			ws.setCacheMode(WebSettings.LOAD_NO_CACHE);

	}

	@Override
	public void destroy() {
		try {
			// getClass() gives the runtime class even when called through super; if the lookup or
			// the call throws, the catch below logs it and super.destroy() is not reached.
			super.getClass().getMethod("freeMemory").invoke(this);
			Log.i("FlashbuyWebView", "freeMemory");
			super.destroy();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
