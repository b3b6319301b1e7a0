/*
 * Settings screen. onCreate binds each row and the back button to this activity's onClick, shows
 * the app version, and shows a new-version marker when the "version" preference is "1". onClick
 * routes by view id: it opens the profile or about screen, runs an update check, or logs out by
 * clearing stored user info and starting LoginActivity in a cleared task. openBrowser opens a URL,
 * preferring the stock browser component and otherwise falling back to any app that handles it.
 */
package com.example.ailpro.activity;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.ailpro.R;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.AppUtils;
import com.example.ailpro.util.PrefsHelper;
import com.example.ailpro.view.UpdateChecker;

/*
 * 设置
 */
public class SetActivity extends BaseActivity implements View.OnClickListener {

	private LinearLayout userInfoLayout, aboutLayout, checkUpdateLayout, logoutLayout;
	private TextView versionText,newVersionView;
	private ImageView backButton;
	private TextView titleView;
	@SuppressLint("HandlerLeak") 		
	private Handler handler = new SetUpdateHandler(SetActivity.this);
	
	
	/**
	 * The URL may contain HTML entities; Html.fromHtml decodes them before parsing, so "&amp;"
	 * becomes "&". A null url does nothing.
	 */
	public final void openBrowser(String url) {
		if (url != null) {
			Intent intent = new Intent("android.intent.action.VIEW");
			intent.setData(Uri.parse(Html.fromHtml(url).toString()));
			
			intent.setPackage("com.google.android.browser");
			intent.addCategory(Intent.CATEGORY_BROWSABLE);
			
			// The explicit component targets the stock browser. If it cannot be resolved, both
			// component and package are cleared, so the VIEW intent goes to whichever app handles
			// the URL.
			ComponentName cn = new ComponentName(
					"com.android.browser","com.android.browser.BrowserActivity");
			
			intent.setComponent(cn);
			if (intent.resolveActivity(getPackageManager()) == null) {
				intent.setComponent(null);
				intent.setPackage(null);
			}
			startActivity(intent);
		}
	}

	@SuppressLint("InlinedApi") @Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.userInfoLayout:
			intent = new Intent(SetActivity.this, UserInfoActivity.class);
			SetActivity.this.startActivity(intent);
			break;
		case R.id.aboutLayout:
			intent = new Intent(SetActivity.this, AboutActivity.class);
			SetActivity.this.startActivity(intent);
			break;
		case R.id.checkUpdateLayout: 
			// A new UpdateChecker is created on each tap, so every check starts with its own
			// state.
			UpdateChecker checker = new UpdateChecker(SetActivity.this);
			checker.checkUpdate();
			break;
		case R.id.logoutLayout:
			// User info is cleared before the login screen starts; CLEAR_TASK together with
			// NEW_TASK drops every activity in the task, so Back cannot return to a logged-in
			// screen.
			UserInfo.cleanInfo(SetActivity.this);
			intent = new Intent(SetActivity.this, LoginActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
					| Intent.FLAG_ACTIVITY_NEW_TASK );
			SetActivity.this.startActivity(intent);
			break;
		case R.id.backButton:
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setpage);
		backButton = (ImageView) findViewById(R.id.backButton);
		backButton.setOnClickListener(this);
        newVersionView = (TextView)findViewById(R.id.newversionview);
		titleView = (TextView) findViewById(R.id.titleview);
		titleView.setText("设置");
		versionText = (TextView) findViewById(R.id.VersionText);
		// The version text is shown with a leading "V", as returned by AppUtils.getVersion.
		versionText.setText("V" + AppUtils.getVersion(SetActivity.this));
		userInfoLayout = (LinearLayout) findViewById(R.id.userInfoLayout);
		aboutLayout = (LinearLayout) findViewById(R.id.aboutLayout);
		checkUpdateLayout = (LinearLayout) findViewById(R.id.checkUpdateLayout);
		logoutLayout = (LinearLayout) findViewById(R.id.logoutLayout);
		userInfoLayout.setOnClickListener(this);
		aboutLayout.setOnClickListener(this);
		checkUpdateLayout.setOnClickListener(this);
		logoutLayout.setOnClickListener(this);
		// A stored "version" of "1" shows the new-version marker; any other value hides it.
		String version = PrefsHelper.getPref(this, "version");
		if(version.equals("1")){
			newVersionView.setVisibility(View.VISIBLE);
		}else{
			newVersionView.setVisibility(View.GONE);
		}
		
	}

}
