/*
 * Shows one event's details and an enroll button whose look depends on the sign-up deadline.
 * onCreate reads the event id from the launching intent, binds the views, shows a loading dialog
 * and requests the details with type 2 and that id. ActiveDetailsCallback handles the reply.
 * updateEnrollButton is static and takes the activity as a parameter, so it can be called from
 * outside an instance once the Xiang model holds the sign-up end time.
 */
package com.example.ailpro.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.txplay.util.HttpTask;

import com.example.ailpro.R;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.model.Xiang;
import com.example.ailpro.view.LoadingDialogHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class ActiveDetailsActivity extends BaseActivity implements
		OnClickListener {

	private ImageView btn_home;
	private TextView header_title;

	Button buttonEnroll;

	ImageView imgPoster;
	TextView textCount;
	TextView textName;
	TextView textTime;
	TextView textAddress;
	TextView textContact;
	TextView textCost;

	LinearLayout main_container;

	/**
	 * Event model, not an Android activity. It starts as a new, empty Xiang, and
	 * updateEnrollButton needs its sign-up end time to be set.
	 */
	Xiang activity = new Xiang();

	String id;
	/**
	 * Records whether sign-up is still open. It starts true and is switched by updateEnrollButton
	 * together with the button's look.
	 */
	boolean enroll = true;

	Handler handler = new ActiveDetailsHandler(this);

	// enrollment stays open until the sign-up end time
	static void updateEnrollButton(ActiveDetailsActivity activity) {
		// The end time must match this pattern and is read in the device's default time zone. Any
		// other format throws ParseException.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			long endTime = format.parse(activity.activity.getSign_etime())
					.getTime();
			// Compared in milliseconds. With an end time of 1000 and a current time of 999,
			// sign-up stays open; at 1000 or later it is closed.
			if (System.currentTimeMillis() < endTime) {
				activity.enroll = true;
				activity.buttonEnroll.setBackgroundResource(R.drawable.active_btn_default);
				activity.buttonEnroll.setText("我要报名");
			} else {
				activity.enroll = false;
				activity.buttonEnroll.setBackgroundResource(R.drawable.grey_btn_default);
				activity.buttonEnroll.setText("报名截止");
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_details);

		// A missing extra is null, and string concatenation turns it into the text null in the
		// request URL.
		id = getIntent().getStringExtra("id");

		// =============顶部=================

		btn_home = (ImageView) findViewById(R.id.header_btn_home);
		btn_home.setOnClickListener(this);

		header_title = (TextView) findViewById(R.id.header_title);
		header_title.setText("活动详情");

		imgPoster = (ImageView) findViewById(R.id.main_img);

		textCount = (TextView) findViewById(R.id.main_count);

		textName = (TextView) findViewById(R.id.main_title);

		textTime = (TextView) findViewById(R.id.main_time);

		textAddress = (TextView) findViewById(R.id.main_address);

		textContact = (TextView) findViewById(R.id.main_contact);

		buttonEnroll = (Button) findViewById(R.id.object_button_list);

		textCost = (TextView) findViewById(R.id.main_price);

		textCost = (TextView) findViewById(R.id.main_price);

		textCost = (TextView) findViewById(R.id.main_price);

		textCost = (TextView) findViewById(R.id.main_price);

		textCost = (TextView) findViewById(R.id.main_price);

		main_container = (LinearLayout) findViewById(R.id.main_container);

		// The enroll click goes to its own listener. onClick below handles only the home button.
		buttonEnroll.setOnClickListener(new ActiveEnterClickListener(this));

		// ===========业务逻辑====================

		LoadingDialogHelper.showLoadingWithCancel(this, "拼命加载中...", true);

		HttpTask task = new HttpTask(new ActiveDetailsCallback(this), this);
		task.request("http://server.example/index.php?c=Activity&a=XiangQing"
				+ UserInfo.getInstance(this).getSession() + "&type=2&id=" + id);
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.header_btn_home:
			finish();
			break;
		}

	}

}
