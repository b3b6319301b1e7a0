/*
 * Shows the occupation question screen and requests data from the server as soon as it opens.
 * onCreate wires six option layouts to listeners that hold this activity and prepares nextIntent
 * for Requset_More_MerryActivity with only the sex extra. It then requests GetAnswer with the
 * session appended to the URL; the reply goes to ZyMessageCallback. handler holds a
 * ZyResultHandler bound to this activity.
 */
package com.example.ailpro.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.txplay.util.HttpTask;
import com.example.ailpro.R;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.view.CircleImageView;

public class Requset_More_ZyActivity extends RequsetBaseActivity {

	private LinearLayout optionLayoutFirst;
	private LinearLayout optionLayoutSecond;
	private LinearLayout optionLayoutThird;
	private LinearLayout optionLayoutFourth;
	private LinearLayout optionLayoutFifth;
	private LinearLayout optionLayoutSixth;
	TextView zyText;
	CircleImageView imgView;
	/**
	 * Starts as an empty string rather than null, so string operations on it never meet null.
	 */
	String answerText = "";
	@SuppressLint("HandlerLeak")
	public Handler handler = new ZyResultHandler(this);

	Intent nextIntent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_zy_result_layout);
		optionLayoutFirst = (LinearLayout) findViewById(R.id.result_zy_option1);
		optionLayoutSecond = (LinearLayout) findViewById(R.id.result_zy_option2);
		optionLayoutThird = (LinearLayout) findViewById(R.id.result_zy_option3);
		optionLayoutFourth = (LinearLayout) findViewById(R.id.result_zy_option4);
		optionLayoutFifth = (LinearLayout) findViewById(R.id.result_zy_option5);
		optionLayoutSixth = (LinearLayout) findViewById(R.id.result_zy_option6);
		zyText = (TextView) findViewById(R.id.result_zy_desc);
		imgView = (CircleImageView) findViewById(R.id.imgeView);
		// Only sex is put here. The marriage screen also reads zy and result, which this intent
		// does not yet hold at this point.
		nextIntent = new Intent(this, Requset_More_MerryActivity.class);
		nextIntent.putExtra("sex", getIntent().getStringExtra("sex"));
		optionLayoutFirst.setOnClickListener(new ZyTwoClickListener(this));
		optionLayoutSecond.setOnClickListener(new ZyThreeClickListener(this));
		optionLayoutThird.setOnClickListener(new ZyFourClickListener(this));
		optionLayoutFourth.setOnClickListener(new ZySixClickListener(this));
		optionLayoutFifth.setOnClickListener(new ZyFiveClickListener(this));
		optionLayoutSixth.setOnClickListener(new ZySevenClickListener(this));
		// The session text is appended directly after the query string, with no separator added
		// here.
		String url = "http://app.matchmaker.example/index.php?c=User&a=GetAnswer"
				+ UserInfo.getInstance(this).getSession();
		HttpTask httpTask = new HttpTask(new ZyMessageCallback(this), this);
		httpTask.request(url);

	}

}
