/*
 * Shows a web page from the HongLiang endpoint in an SGWebView. The page is chosen by the "type"
 * intent extra. The web view client, chrome client and a JavaScript bridge named "Global" all
 * share one handler. The back button and the hardware back key first step back through the web
 * history and only leave the screen when there is none.
 */
package com.example.ailpro.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.ailpro.model.UserInfo;
import com.example.ailpro.view.SGWebView;
import com.example.ailpro.web.AppJsInterface;
import com.example.ailpro.web.AppWebChromeClient;
import com.example.ailpro.web.AppWebViewClient;
import com.wmlover.R;

import cn.txplay.util.HttpTask;

public class HongLiangActivity extends BaseActivity implements
		View.OnClickListener {

	private TextView titleView;
	private ImageView backButton;
	private SGWebView webView;

	/**
	 * The default "1" only holds until onCreate replaces it with the intent extra.
	 */
	private String type = "1";

	/**
	 * One handler instance is given to the web view client, the chrome client and the JS bridge in
	 * onCreate, so messages from all three reach this activity the same way.
	 */
	public Handler handler = new HongLiangHandler(this);

	// Requests the page of type 3 for the given user id
	static void requestByUid(HongLiangActivity activity, String uid) {
		new HttpTask(new HongLiangCallback(activity), activity)
				.request("http://api.example/index.php?c=Index&a=HongLiang"
						+ UserInfo.getInstance(activity).getSession()
						+ "&type=3&uid=" + uid);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.button_back:
			if (webView.canGoBack()) {
				webView.goBack();
			} else {
				finish();
			}
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hongliang);

		// The extra replaces the default, and the title chain below calls equals on it, so the
		// extra has to be present.
		type = getIntent().getStringExtra("type");

		backButton = (ImageView) findViewById(R.id.button_back);
		backButton.setOnClickListener(this);

		titleView = (TextView) findViewById(R.id.title);
		if (type.equals("1")) {
			titleView.setText("");
		} else if (type.equals("2")) {
			titleView.setText("");
		} else if (type.equals("4")) {
			titleView.setText("");
		} else if (type.equals("3")) {
			titleView.setText("");
		} else if (type.equals("5")) {
			titleView.setText("");
		} else {
			titleView.setText("");
		}

		webView = (SGWebView) findViewById(R.id.webView);
		WebSettings webSettings = webView.getSettings();
		webSettings.setUseWideViewPort(true);
		webSettings.setSupportZoom(true);
		webView.setWebViewClient(new AppWebViewClient(handler));
		webView.setWebChromeClient(new AppWebChromeClient(this, handler));
		webView.addJavascriptInterface(new AppJsInterface(this, handler),
				"Global");

		// This uses the same endpoint as requestByUid but with the type from the intent. For
		// example, type "2" ends the URL with "&type=2".
		String url = "http://api.example/index.php?c=Index&a=HongLiang"
				+ UserInfo.getInstance(this).getSession() + "&type=" + type;
		webView.loadUrl(url);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// The back key is consumed only while there is web history. Otherwise the default handling
		// runs and finishes the activity.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
