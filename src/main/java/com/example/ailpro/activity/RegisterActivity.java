/*
 * Registration screen that collects sex, age and location and creates an account on the server.
 * onCreate takes the shared location from the application, creates a SignUtil parameter builder,
 * and attaches listeners to the header and to the three option rows. register fills the builder
 * with location, channel, sex and age. It then joins the parameters with "&", signs them, sends
 * the request, and leaves the reply to RegisterResultCallback. saveUser stores the returned user
 * data in the local user list and saves it as the current user.
 */
package com.example.ailpro.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.example.ailpro.R;
import com.example.ailpro.log.MyApplication;
import com.example.ailpro.model.LocationEntity;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.sweetalert.SweetAlertDialog;
import com.example.ailpro.util.AppUtils;
import com.example.ailpro.util.BitmapHelper;
import com.example.ailpro.util.PrefsHelper;
import com.example.ailpro.view.LoadingDialogHelper;
import cn.txplay.util.HttpTask;
import cn.txplay.util.Logger;
import cn.txplay.util.SignUtil;

/**
 * 注册页
 */
public class RegisterActivity extends Activity {

	private LinearLayout headerLayout;
	private LinearLayout nameLayout;
	private LinearLayout birthLayout;
	private LinearLayout locationLayout;

	SweetAlertDialog loadingDialog;
	LinearLayout backgroundLayout;

	/**
	 * This default is replaced in onCreate by the application's shared LocationEntity.
	 */
	LocationEntity location =new LocationEntity();

	/**
	 * The builder accumulates request parameters through put and produces the query string with
	 * join.
	 */
	SignUtil builder;

	/**
	 * The sex sent with registration starts as "1".
	 */
	String sex = "1";


	public Handler handler = new RegisterHandler(this);

	// 把注册返回的用户数据存入本地用户列表并保存为当前用户
	static void saveUser(Context context, String userData) {
		PrefsHelper.putStringPref(context, "ail_userlist" + PrefsHelper.getNextUserListId(context), userData);
		PrefsHelper.setUserListCount(context, PrefsHelper.getNextUserListId(context));
		UserInfo.getInstance(userData).saveUserInfo(context);
	}

	/**
	 * register must not run before onCreate, because it needs the builder and location that
	 * onCreate sets.
	 */
	static void register(RegisterActivity activity, String ageText) {
		Logger.log(BaseActivity.logTag, "ageText----" + ageText);
		LoadingDialogHelper.showLoadingWithCancel(activity, "正在注册...", true);
		activity.builder.put("latitude", activity.location.getLatitude());
		activity.builder.put("longitude", activity.location.getLongitude());
		activity.builder.put("country", activity.location.getConuntry());
		activity.builder.put("area", activity.location.getProvince());
		activity.builder.put("locality", activity.location.getCity());
		activity.builder.put("provider", "");
		activity.builder.put("channel", AppUtils.getUmengChannel(activity));
		activity.builder.put("address", activity.location.getAddress());
		activity.builder.put("sex", activity.sex);
		// The age text is sent with the "岁" suffix removed. For example, "25岁" becomes "25".
		activity.builder.put("age", ageText.replace("岁", ""));
		new HttpTask(new RegisterResultCallback(activity), activity)
				.request("http://app.service.example/index.php?c=Register&" + SignUtil.sign(activity.builder.join("&")));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);
		
		location = ((MyApplication) getApplication()).locationEntity;
		builder = new SignUtil(this);
		
		headerLayout = (LinearLayout) findViewById(R.id.header_layout);
		backgroundLayout = (LinearLayout) findViewById(R.id.background_layout);
		
		// Glide loads the background asynchronously into BackgroundBitmapTarget2. The line below
		// sets the same drawable at once, so a background shows before Glide finishes.
		Glide.with(this).load(Integer.valueOf(R.drawable.default_backgroud)).asBitmap().dontAnimate().into(new BackgroundBitmapTarget2(this));
		
		backgroundLayout.setBackgroundDrawable(BitmapHelper.loadDrawable(this, R.drawable.default_backgroud, 0));
		
		// Each row gets its own listener object built with this activity.
		headerLayout.setOnClickListener(new LoginClickListener2(this));
		
		nameLayout = (LinearLayout) findViewById(R.id.name_layout);
		nameLayout.setOnClickListener(new SexOneClickListener(this));
		
		birthLayout = (LinearLayout) findViewById(R.id.birth_layout);
		birthLayout.setOnClickListener(new SexTwoClickListener(this));
	
		locationLayout = (LinearLayout) findViewById(R.id.location_layout);
		locationLayout.setOnClickListener(new AgreementClickListener(this));
		
	}

	@Override
	protected void onDestroy() {
		// An open dialog is dismissed before the activity is destroyed so that it does not stay
		// attached to a finished window.
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
		super.onDestroy();
	}

	
}
