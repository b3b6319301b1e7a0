/*
 * Shows the education question screen, with a line of text from getUserInfo(result, 2) and the
 * profile photo. It reads zy, merry and result and prepares nextIntent for Requset_More_XqActivity
 * with those values plus sex. It then gives each of the five option layouts a listener that holds
 * this activity. Unlike the marriage screen, onCreate has no try block, so a failure here
 * propagates out of onCreate.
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

public class Requset_More_XlActivity extends RequsetBaseActivity{

	private LinearLayout optionLayoutFirst;
	private LinearLayout optionLayoutSecond;
	private LinearLayout optionLayoutThird;
	private LinearLayout optionLayoutFourth;
	private LinearLayout optionLayoutFifth;
	String zy;
	String merry;
	String result;
	/**
	 * Complete before the listeners are attached. It forwards zy, merry and result, which the
	 * hobby screen reads on arrival.
	 */
	Intent nextIntent;
	TextView eduText;
	CircleImageView imgView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_xl_result_layout);		
		zy = getIntent().getStringExtra("zy");
		merry = getIntent().getStringExtra("merry");
		result = getIntent().getStringExtra("result");
		Logger.log(logTag, "zy:---" + zy + "--merry"+merry);
		optionLayoutFirst = (LinearLayout) findViewById(R.id.result_xl_option1);
		optionLayoutSecond = (LinearLayout) findViewById(R.id.result_xl_option2);
		optionLayoutThird = (LinearLayout) findViewById(R.id.result_xl_option3);
		optionLayoutFourth = (LinearLayout) findViewById(R.id.result_xl_option4);
		optionLayoutFifth = (LinearLayout) findViewById(R.id.result_xl_option5);
		nextIntent = new Intent(this, Requset_More_XqActivity.class);
		nextIntent.putExtra("sex", getIntent().getStringExtra("sex"));
		nextIntent.putExtra("zy", zy);
		nextIntent.putExtra("result", result);
		nextIntent.putExtra("merry", merry);

		eduText = (TextView) findViewById(R.id.eduText);
		imgView = (CircleImageView) findViewById(R.id.imgeView);
		// The second argument differs per screen: 1 for marriage, 2 for education, 3 for hobbies
		// and 4 for personality.
		UserInfo userinfo = getUserInfo(result,2);
		eduText.setText("我现在在广东,"+userinfo.getSchool()+",我能知道你是什么学历么?");     
	    ImageLoaderHelper.displayImage(userinfo.getFilename(),
	    		imgView, R.drawable.txplay_default_image);
		
		optionLayoutFirst.setOnClickListener(new XlOneClickListener(this));
		optionLayoutSecond.setOnClickListener(new XlTwoClickListener(this));
		optionLayoutThird.setOnClickListener(new XlThreeClickListener(this));
		optionLayoutFourth.setOnClickListener(new XlFourClickListener(this));
		optionLayoutFifth.setOnClickListener(new XlFiveClickListener(this));


	}

}
