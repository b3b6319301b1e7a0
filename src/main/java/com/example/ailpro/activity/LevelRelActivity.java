/*
 * Shows the user's verification page: five rows (phone, ID card, education, car, property) each
 * get an icon and status text from the cached UserInfo. A rating bar shows how many of the five
 * are verified. initViews binds the views and works out the statuses. It runs from onCreate and
 * again on every onResume, so coming back from a row's verification screen redraws everything.
 * Tapping a row opens that item's activity. Pull-to-refresh sends the stored credentials and
 * location to the login endpoint, and the response goes to a callback holding this activity's
 * handler.
 */
package com.example.ailpro.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.ailpro.R;
import com.example.ailpro.log.MyApplication;
import com.example.ailpro.model.LocationEntity;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.AppUtils;
import cn.txplay.util.HttpTask;
import cn.txplay.util.Logger;
import cn.txplay.util.SignUtil;

public class LevelRelActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
	/**
	 * Running tally of items whose status is "1" during initViews. It is reset to 0 right after it
	 * is applied to the rating bar, so each later call from onResume starts from zero instead of
	 * adding to the last count.
	 */
	int verifiedCount = 0;
	private ImageView backButton;
	private TextView titleText;

	LinearLayout sfLayout, moneyLayout, phoneLayout, xlLayout, carLayout;
	UserInfo userInfo;
	RatingBar ratingBar;
	ImageView jzImage, mobileIcon, idcardIcon, schoolIcon, carIcon, propertyIcon;
	TextView mobileStatus, idcardStatus,schoolStatus, carStatus, propertyStatus;

	SwipeRefreshLayout refreshLayout;

	final void initViews() {
		userInfo = UserInfo.getInstance(this);
		Logger.log(logTag, "info--" + userInfo.toString());

		backButton = (ImageView) findViewById(R.id.img_back);
		backButton.setOnClickListener(this);
		titleText = (TextView) findViewById(R.id.hymain_title);
		// Title reads "integrity system".
		titleText.setText("诚信体系");

		sfLayout = (LinearLayout) findViewById(R.id.jzrel_sf_lay);
		moneyLayout = (LinearLayout) findViewById(R.id.jzrel_money_lay);
		phoneLayout = (LinearLayout) findViewById(R.id.jzrel_phone_lay);
		xlLayout = (LinearLayout) findViewById(R.id.jzrel_xl_lay);
		carLayout = (LinearLayout) findViewById(R.id.jzrel_car_lay);

		sfLayout.setOnClickListener(this);
		moneyLayout.setOnClickListener(this);
		phoneLayout.setOnClickListener(this);
		xlLayout.setOnClickListener(this);
		carLayout.setOnClickListener(this);

		jzImage = (ImageView) findViewById(R.id.jzrel_jz_image);
		// Glide loads the local drawable resource; dontAnimate skips the fade-in so the badge
		// appears at once.
		Glide.with(this).load(Integer.valueOf(R.drawable.jz_level)).dontAnimate().into(jzImage);
		jzImage.setOnClickListener(this);

		mobileIcon = ((ImageView) findViewById(R.id.jzrel_phone_status_icon));
		idcardIcon = ((ImageView) findViewById(R.id.jzrel_sf_status_icon));
		schoolIcon = ((ImageView) findViewById(R.id.jzrel_xl_status_icon));
		carIcon = ((ImageView) findViewById(R.id.jzrel_car_status_icon));
		propertyIcon = ((ImageView) findViewById(R.id.jzrel_money_status_icon));

		mobileStatus = ((TextView) findViewById(R.id.jzrel_phone_status));
		idcardStatus = ((TextView) findViewById(R.id.jzrel_sf_status));
		schoolStatus = ((TextView) findViewById(R.id.jzrel_xl_status));
		carStatus = ((TextView) findViewById(R.id.jzrel_car_status));
		propertyStatus = ((TextView) findViewById(R.id.jzrel_money_status));

		// Phone uses "1" for verified (highlighted icon, red text, counted), "0" for not verified
		// and any other value for under review. The four items below use a different rule: "2"
		// means under review and any other value not "1" means not verified.
		if (userInfo.getMobile_no_achieve().equals("1")) {
			mobileIcon.setImageResource(R.drawable.moile_iocn_h);
			mobileStatus.setText("已认证");
			mobileStatus.setTextColor(Color.parseColor("#ff7a7a"));
			verifiedCount++;
		} else if (userInfo.getMobile_no_achieve().equals("0")) {
			mobileIcon.setImageResource(R.drawable.moile_iocn_n);
			mobileStatus.setText("未认证");
			mobileStatus.setTextColor(Color.parseColor("#999999"));
		} else {
			mobileIcon.setImageResource(R.drawable.moile_iocn_n);
			mobileStatus.setText("审核中");
			mobileStatus.setTextColor(Color.parseColor("#999999"));
		}

		// Same three-way choice as for phone: "1" is verified, "2" is under review, anything else
		// is not verified.
		if (userInfo.getIdcard_achieve().equals("1")) {
			idcardIcon.setImageResource(R.drawable.sf_icon_h);
			idcardStatus.setText("已认证");
			idcardStatus.setTextColor(Color.parseColor("#ff7a7a"));
			verifiedCount++;
		} else if (userInfo.getIdcard_achieve().equals("2")) {
			idcardIcon.setImageResource(R.drawable.sf_icon_n);
			idcardStatus.setText("审核中");
			idcardStatus.setTextColor(Color.parseColor("#999999"));
		} else {
			idcardIcon.setImageResource(R.drawable.sf_icon_n);
			idcardStatus.setText("未认证");
			idcardStatus.setTextColor(Color.parseColor("#999999"));
		}

		if (userInfo.getSchool_achieve().equals("1")) {
			schoolIcon.setImageResource(R.drawable.school_icon_h);
			schoolStatus.setText("已认证");
			schoolStatus.setTextColor(Color.parseColor("#ff7a7a"));
			verifiedCount++;
		} else if (userInfo.getSchool_achieve().equals("2")) {
			schoolIcon.setImageResource(R.drawable.school_icon_n);
			schoolStatus.setText("审核中");
			schoolStatus.setTextColor(Color.parseColor("#999999"));
		} else {
			schoolIcon.setImageResource(R.drawable.school_icon_n);
			schoolStatus.setText("未认证");
			schoolStatus.setTextColor(Color.parseColor("#999999"));
		}

		if (userInfo.getCar_achieve().equals("1")) {
			carIcon.setImageResource(R.drawable.car_icon_h);
			carStatus.setText("已认证");
			carStatus.setTextColor(Color.parseColor("#ff7a7a"));
			verifiedCount++;
		} else if (userInfo.getCar_achieve().equals("2")) {
			carIcon.setImageResource(R.drawable.car_icon_n);
			carStatus.setText("审核中");
			carStatus.setTextColor(Color.parseColor("#999999"));
		} else {
			carIcon.setImageResource(R.drawable.car_icon_n);
			carStatus.setText("未认证");
			carStatus.setTextColor(Color.parseColor("#999999"));
		}

		if (userInfo.getProperty_achieve().equals("1")) {
			propertyIcon.setImageResource(R.drawable.property_icon_h);
			propertyStatus.setText("已认证");
			propertyStatus.setTextColor(Color.parseColor("#ff7a7a"));
			verifiedCount++;
		} else if (userInfo.getProperty_achieve().equals("2")) {
			propertyIcon.setImageResource(R.drawable.property_icon_n);
			propertyStatus.setText("审核中");
			propertyStatus.setTextColor(Color.parseColor("#999999"));
		} else {
			propertyIcon.setImageResource(R.drawable.property_icon_n);
			propertyStatus.setText("未认证");
			propertyStatus.setTextColor(Color.parseColor("#999999"));
		}

		ratingBar = (RatingBar) findViewById(R.id.jzrel_menu_ratingBar);
		// The rating equals the number of verified items. For example, with phone and ID card at
		// "1" and the rest not, the count is 2 and the bar shows two stars; five is the most it
		// can reach.
		ratingBar.setRating(verifiedCount);
		verifiedCount = 0;

		refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
		// All four spinner colors are the same red, so the refresh indicator does not cycle
		// colors.
		refreshLayout.setColorScheme(R.color.red, R.color.red, R.color.red, R.color.red);
		refreshLayout.setOnRefreshListener(this);
	}

	@Override
	public void onClick(View v) {
		// Each row and the badge image open their own activity; back closes this screen. Ids not
		// listed here are ignored.
		switch (v.getId()) {
		case R.id.jzrel_sf_lay:
			startActivity(new Intent(LevelRelActivity.this, SfRelActivity.class));
			break;
		case R.id.jzrel_money_lay:
			startActivity(new Intent(LevelRelActivity.this, MoneyRelActivity.class));
			break;
		case R.id.jzrel_phone_lay:
			startActivity(new Intent(LevelRelActivity.this, PhoneRelActivity.class));
			break;
		case R.id.jzrel_xl_lay:
			startActivity(new Intent(LevelRelActivity.this, XlRelActivity.class));
			break;
		case R.id.jzrel_car_lay:
			startActivity(new Intent(LevelRelActivity.this, CarRelActivity.class));
			break;
		case R.id.jzrel_jz_image:
			startActivity(new Intent(LevelRelActivity.this, JzLiActivity.class));
			break;
		case R.id.img_back:
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.level_release_layout);
		initViews();
	}

	/**
	 * Handler passed to the HTTP callback in onRefresh; it is created with a reference to this
	 * activity.
	 */
	private Handler handler = new RefreshHandler(this);

	// 重新请求登录接口以刷新用户信息
	@Override
	public void onRefresh() {
		LocationEntity entity = new LocationEntity();
		// The location fields sent below are read from the application-wide location entity held
		// by MyApplication.
		entity = ((MyApplication) LevelRelActivity.this.getApplication()).locationEntity;
		currentUser = UserInfo.getInstance(this);
		// With no cached user, registration opens in place of this screen and no request is sent.
		if (currentUser == null) {
			startActivity(new Intent(this, RegisterActivity.class));
			this.finish();
		} else {
			Logger.log(logTag, "getUsername----" + currentUser.getUsername());
			requestParams = new SignUtil(this);
			// Sends the cached username and password, the channel, and the location parts;
			// provider is always sent as an empty value.
			requestParams.put("username", currentUser.getUsername());
			requestParams.put("password", currentUser.getPassword());
			requestParams.put("channel", AppUtils.getUmengChannel(this));
			requestParams.put("latitude", entity.getLatitude());
			requestParams.put("longitude", entity.getLongitude());
			requestParams.put("country", entity.getConuntry());
			requestParams.put("area", entity.getProvince());
			requestParams.put("locality", entity.getCity());
			requestParams.put("provider", "");
			requestParams.put("address", entity.getAddress());

			try {
				// The signed parameters are joined with "&" and appended to the Login query
				// string. The response is handed to UserInfoSaveCallback along with this
				// activity's handler.
				new HttpTask(new UserInfoSaveCallback(this, handler), this)
				.request("http://app.service.example/index.php?c=Login&"
						+ requestParams.join("&"));
			} catch (Exception e) {

			}
		}
		// Runs as soon as the request is handed off, and also in the no-user branch, so the
		// spinner stops without waiting for the response.
		refreshLayout.setRefreshing(false);
	}

	@Override
	protected void onResume() {
		// Rebuilds every status, the rating and the listeners from the current UserInfo each time
		// the screen returns to the front.
		initViews();
		super.onResume();
	}

}
