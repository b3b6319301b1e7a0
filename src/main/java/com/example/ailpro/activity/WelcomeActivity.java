/*
 * Shows a splash or an entry layout and then sends the user on. onCreate loads the layout, warns
 * once through ConfirmDialog2 when there is no network, and calls setupViews. setupViews fades in
 * the splash when UserInfo.getInstance returns a user. Otherwise it opens registration (on a first
 * launch, after adding a home-screen shortcut if none exists) or runs BaseActivity.login, and then
 * finishes. onResume repeats the network check and, when connected, runs setupViews again. A
 * stored error log is uploaded at creation and then deleted.
 */
package com.example.ailpro.activity;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.example.ailpro.R;
import com.example.ailpro.e.LocationConfigurator;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.AppUtils;
import com.example.ailpro.util.BitmapHelper;
import com.example.ailpro.util.ErrorLogFile;
import com.example.ailpro.util.PrefsHelper;
import com.example.ailpro.view.ConfirmDialog2;
import cn.txplay.util.HttpTask;
import cn.txplay.util.Logger;
import cn.txplay.util.SignUtil;

import java.util.List;

public class WelcomeActivity extends Activity implements View.OnClickListener {

	private ImageView splashImage;
	private Button loginButton;
	private Button registerButton;
	RelativeLayout mainLayout;
	UserInfo userInfo;
	/**
	 * onCreate sets this when it has already shown the offline dialog, so the onResume that
	 * follows skips its own dialog; onResume then clears it, so a later resume while offline shows
	 * the dialog again.
	 */
	private boolean networkDialogPending;

	/**
	 * Called from onCreate and from onResume when connected; because onResume follows onCreate, a
	 * connected start runs it twice. Both buttons stay hidden on every path through here.
	 */
	private void setupViews() {
		mainLayout=(RelativeLayout) findViewById(R.id.main_layout);
		loginButton.setOnClickListener(this);
		registerButton.setOnClickListener(this);
		
		loginButton.setVisibility(View.GONE);
		registerButton.setVisibility(View.GONE);
		
		userInfo = UserInfo.getInstance(this);
		
		// A non-null UserInfo means a stored user: the splash fades from 30% to full opacity over
		// 3000 ms, the entry layout stays hidden, and WelcomeAnimationListener receives the
		// animation's events.
		if (userInfo != null)
        {
            splashImage.setVisibility(View.VISIBLE);
            mainLayout.setVisibility(View.GONE);
            AlphaAnimation alphaAnimation = new AlphaAnimation(0.3F, 1.0F);
            alphaAnimation.setDuration(3000L);
            splashImage.startAnimation(alphaAnimation);
            alphaAnimation.setAnimationListener(new WelcomeAnimationListener(this));
        }
		else
        {
            splashImage.setVisibility(View.GONE);
            mainLayout.setVisibility(View.VISIBLE);
            // With no user, a first launch adds the shortcut only when hasShortcut finds none and
            // then opens RegisterActivity; any other launch runs BaseActivity.login. This activity
            // finishes in both cases.
            if (BaseActivity.isFirstLaunch(this)) {
            	if (!hasShortcut()) {
    				createShortcut();
    			}
            	Intent intent = new Intent(WelcomeActivity.this,RegisterActivity.class);
    			startActivity(intent);
    			
            } else {		            	
    			BaseActivity.login(this);
            }
            finish();
        }
		
		
	}
	
	/**
	 * Returns true when the launcher's favorites table holds a row whose title equals the app
	 * name. The provider authority comes from the first installed provider whose read or write
	 * permission is the launcher READ_SETTINGS permission; the labeled break leaves both loops at
	 * that match. A null cursor or zero rows gives false.
	 */
	final boolean hasShortcut()
	{
		String str = "content://";
		ContentResolver contentResolver = getContentResolver();
		List<PackageInfo> list = getPackageManager().getInstalledPackages(8);
		String authority=null;
		// look for the launcher's settings provider
		if (list != null)
		{
			search:
			for (PackageInfo packageinfo : list)
			{
				ProviderInfo aproviderinfo[] = packageinfo.providers;
				if (aproviderinfo != null)
				{
					for (ProviderInfo providerinfo : aproviderinfo)
					{
						if ("com.android.launcher.permission.READ_SETTINGS"
								.equals(providerinfo.readPermission))
						{
							authority = providerinfo.authority;
							break search;
						}
						if ("com.android.launcher.permission.READ_SETTINGS"
								.equals(providerinfo.writePermission))
						{
							authority = providerinfo.authority;
							break search;
						}
					}

				}
			}
		}

		boolean flag1 = false;
		str = (new StringBuilder())
				.append(str)
				.append(authority)
				.append("/")
				.append("favorites")
				.append("?")
				.append("notify=true").toString();
		Cursor cursor = contentResolver
				.query(Uri.parse(str),
						new String[] { "title", "iconResource" },
						"title=?",
						new String[] { getString(R.string.app_name) }, null);
		flag1 = false;
		if (cursor != null)
		{
			int l = cursor.getCount();
			flag1 = false;
			if (l > 0)
			{
				flag1 = true;
			}
			cursor.close();
		}
		return flag1;
	}
	
	
	
	/**
	 * Broadcasts the launcher INSTALL_SHORTCUT action with the app name, the ic_share_logo icon
	 * and an intent that reopens WelcomeActivity; duplicate set to false asks the launcher not to
	 * add a second copy.
	 */
	public final void createShortcut()
	{
		Intent intent;
		String s1;
		Intent.ShortcutIconResource shortcuticonresource;
		Intent intent1;
		intent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
		s1 = getResources().getString(R.string.app_name);
		shortcuticonresource = Intent.ShortcutIconResource.fromContext(this,
				R.drawable.ic_share_logo);
		intent1 = new Intent(this, WelcomeActivity.class);
		intent.putExtra("android.intent.extra.shortcut.NAME", s1);
		intent.putExtra("duplicate", false);
		intent.putExtra("android.intent.extra.shortcut.ICON_RESOURCE",
				shortcuticonresource);
		intent.putExtra("android.intent.extra.shortcut.INTENT", intent1);
		sendBroadcast(intent);
	}


	/**
	 * Each button opens its screen and finishes this one only while AppUtils reports a connection;
	 * offline, a tap does nothing.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button_login:
			if (AppUtils.isNetworkConnected(this)) {
				Intent intent = new Intent(this, LoginActivity.class);
				startActivity(intent);
				finish();
			}
			break;
			
		case R.id.button_register:
			if (AppUtils.isNetworkConnected(this)) {
				Intent intent1= new Intent(WelcomeActivity.this,RegisterActivity.class);
				startActivity(intent1);
				finish();
			}
			break;

		default:
			break;
		}
		
	}
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_welcome);
		new LocationConfigurator(this);
		splashImage = (ImageView) findViewById(R.id.image_splash);
		loginButton = (Button) findViewById(R.id.button_login);
		registerButton = (Button) findViewById(R.id.button_register);
		splashImage.setVisibility(View.VISIBLE);
		splashImage.setBackgroundDrawable(BitmapHelper.loadDrawable(this, R.drawable.splash, 0));
		// Offline at creation, the buttons are hidden and the dialog with
		// OpenPhoneSettingsCallback is shown here; networkDialogPending then stops onResume from
		// showing a second one.
		if (!AppUtils.isNetworkConnected(this)) {
			loginButton.setVisibility(View.GONE);
			registerButton.setVisibility(View.GONE);
			new ConfirmDialog2(this,  "请检查网络设置！" , new OpenPhoneSettingsCallback(this), "网络");
			networkDialogPending = true;
		}

		setupViews();


		PrefsHelper.putIntPref(this, "dialog_log", 0);
		PrefsHelper.putStringPref(this, "banner", "1");
		PrefsHelper.putStringPref(this, "BIND", "1");



		String errorLog;
		// A non-empty log is sent with the session, signed by SignUtil, and NoopResultCallback
		// receives the reply. The file is deleted after request() returns; if anything throws, the
		// delete is skipped and the exception is swallowed so startup goes on.
		try {
			errorLog = ErrorLogFile.readErrorLog();
			if (!AppUtils.isEmptyOrUnlimited(errorLog)) {
				new HttpTask(new NoopResultCallback(this), this).request("http://app.chatapp.example/index.php?c=Index&a=ReportError"
                        + SignUtil.sign(UserInfo.getInstance(this).getSession() + "&" + errorLog));
				ErrorLogFile.deleteErrorLog();
			}
		} catch (Exception e1) {
			
		}


	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		// 判断有没有网络
		if (!AppUtils.isNetworkConnected(this)) {
			splashImage.setVisibility(View.VISIBLE);
			splashImage.setImageResource(R.drawable.splash);
			loginButton.setVisibility(View.GONE);
			registerButton.setVisibility(View.GONE);
			if (!networkDialogPending) {
				new ConfirmDialog2(this,  "请检查网络设置！" , new OpenSystemSettingsCallback(this), "网络");
			}
		} else {

			// The flag comes from the active network, or from Wi-Fi when there is no active
			// network. It is only logged, together with the app version.
			boolean available = false;
			ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService("connectivity");
			NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
			NetworkInfo wifiNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			if (activeNetworkInfo != null) {
				available = activeNetworkInfo.isAvailable();
			} else if (wifiNetworkInfo != null) {
				available = wifiNetworkInfo.isAvailable();
			}
			Logger.log(BaseActivity.logTag, "netconnet----"+available);
			Logger.log(BaseActivity.logTag, "netconnet----"+AppUtils.getVersion(this));

			setupViews();

			PrefsHelper.putIntPref(this, "dialog_log", 0);
		}
		networkDialogPending = false;

		  
	}
}
