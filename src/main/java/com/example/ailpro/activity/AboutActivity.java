/*
 * Shows the about screen with a fixed header title, the app version and two entries that open the
 * safety and help screens. onCreate binds the views and registers this activity as the click
 * listener for the home, safety and help buttons, and onClick dispatches on the clicked view's id.
 */
package com.example.ailpro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.ailpro.R;
import com.example.ailpro.util.AppUtils;

public class AboutActivity extends BaseActivity implements OnClickListener {

	private ImageView btn_home;
	private TextView app_version;

	private TextView header_title;
	private ImageView safeBtn;
	private ImageView helpBtn;

	LinearLayout container;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);

		container = (LinearLayout) findViewById(R.id.container);

		// =============顶部=================

		/**
		 * 初始化顶部组件
		 */

		btn_home = (ImageView) findViewById(R.id.header_btn_home);
		btn_home.setOnClickListener(this);
		header_title = (TextView) findViewById(R.id.header_title);

		app_version = (TextView) findViewById(R.id.app_version);

		header_title.setText("关于恋人");

		// The version from AppUtils.getVersion gets a V prefix, so a returned "1.2" is shown as
		// "V1.2".
		app_version.setText("V" + AppUtils.getVersion(AboutActivity.this));

		safeBtn = (ImageView) findViewById(R.id.item_safe);
		helpBtn = (ImageView) findViewById(R.id.item_help);

		safeBtn.setOnClickListener(this);
		helpBtn.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		Intent intent = null;
		switch (v.getId()) {
		case R.id.header_btn_home:
			finish();
			break;
		case R.id.item_safe:

			intent = new Intent(AboutActivity.this, SafeCenterActivity.class);
			startActivity(intent);

			break;
		case R.id.item_help:

			intent = new Intent(AboutActivity.this, HelpCenterActivity.class);
			startActivity(intent);

			break;

		default:
			break;
		}

	}

}
