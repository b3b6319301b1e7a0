/*
 * Shows the marriage question screen, with a profile photo and a line of text taken from
 * getUserInfo(result, 1). It reads the zy and result extras and prepares nextIntent for
 * Requset_More_XlActivity, carrying zy, result and sex. It then gives each of the three option
 * layouts a click listener that holds this activity. All of onCreate after setContentView runs in
 * one try block, so any failure is logged and every later step is skipped, including the listener
 * wiring.
 */
package com.example.ailpro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.txplay.util.Logger;
import com.example.ailpro.R;
import com.example.ailpro.log.ImageLoaderHelper;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.view.CircleImageView;

public class Requset_More_MerryActivity extends RequsetBaseActivity {
	LinearLayout optionLayoutFirst;
	LinearLayout optionLayoutSecond;
	LinearLayout optionLayoutThird;
	/**
	 * Built in full inside onCreate before any listener is attached, so by then it already holds
	 * zy, result and sex.
	 */
	Intent nextIntent;
	String zy;
	String result;
	TextView zyText;
	CircleImageView imgeView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_merry_result_layout);
		try {
			zy = getIntent().getStringExtra("zy");
			result = getIntent().getStringExtra("result");
			UserInfo userinfo = getUserInfo(result,1);
			Logger.log(logTag, "zy:---" + zy);
			optionLayoutFirst = (LinearLayout) findViewById(R.id.result_merry_option1);
			optionLayoutSecond = (LinearLayout) findViewById(R.id.result_merry_option2);
			optionLayoutThird = (LinearLayout) findViewById(R.id.result_merry_option3);
			zyText = (TextView) findViewById(R.id.descriptionText);
			imgeView = (CircleImageView) findViewById(R.id.imgeView);
			zyText.setText("我24岁,"+userinfo.getMarriage()+",你结婚了么?");
			ImageLoaderHelper.displayImage(userinfo.getFilename(),
					imgeView, R.drawable.txplay_default_image);
			
			nextIntent = new Intent(this, Requset_More_XlActivity.class);
			nextIntent.putExtra("zy", zy);
			nextIntent.putExtra("result", result);
			nextIntent.putExtra("sex", getIntent().getStringExtra("sex"));
			optionLayoutFirst.setOnClickListener(new MerryOneClickListener(this));
			optionLayoutSecond.setOnClickListener(new MerryTwoClickListener(this));
			optionLayoutThird.setOnClickListener(new MerryThreeClickListener(this));
		} catch (Exception e) {
			Logger.log(logTag, "onCreate error: " + e);
			e.printStackTrace();
		}
	}

}
