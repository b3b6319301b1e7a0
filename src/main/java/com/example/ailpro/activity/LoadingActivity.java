/*
 * Shows a three-page swipeable guide in a ViewPager and records a "first_app" preference. Page
 * changes go to LoadingPageChangeListener. Only the third page has the login-or-register button.
 */
package com.example.ailpro.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.example.ailpro.R;
import com.example.ailpro.adapter.GuidePagerAdapter;
import com.example.ailpro.util.PrefsHelper;

import java.util.ArrayList;

public class LoadingActivity extends Activity {
	private ViewPager viewPager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.loading_layout);
		//保存数据
		PrefsHelper.putStringPref(this, "first_app", "first");
		viewPager = (ViewPager) findViewById(R.id.guidePages);
		viewPager.setOnPageChangeListener(new LoadingPageChangeListener(this));
		LayoutInflater mLi = LayoutInflater.from(this);
		View v1 = mLi.inflate(R.layout.loading1_layout, null);
		View v2 = mLi.inflate(R.layout.loading2_layout, null);
		View v3 = mLi.inflate(R.layout.loading3_layout, null);
		
		Button optionButton = (Button) v3.findViewById(R.id.btn_login_or_register);
		optionButton.setOnClickListener(new LoadingClickListener(this));
		
		// The order the views are added is the order the pages appear in.
		ArrayList<View> views = new ArrayList<View>();
		views.add(v1);
		views.add(v2);
		views.add(v3);
		GuidePagerAdapter pager = new GuidePagerAdapter(views);
		viewPager.setAdapter(pager);
	}
}
