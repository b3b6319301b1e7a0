/*
 * Shows one safety topic chosen by the caller. The type extra selects a title through an if-else
 * chain over 1 to 21, and the index extra selects the body text from AntiFraudTips.buildTips().
 * The back arrow is the only handled click, and it finishes the activity.
 */
package com.example.ailpro.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.txplay.util.Logger;
import com.example.ailpro.R;
import com.example.ailpro.util.AntiFraudTips;

public class SafeCenterDetailActivity extends BaseActivity implements
		View.OnClickListener {

	private TextView titleText;
	private ImageView backButton;
	private String title;
	private String type;
	private TextView contentText;
	int index;

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.backImage:
			finish();
			break;

		default:
			break;
		}

	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_safecenter_detail_layout);

		title = getIntent().getStringExtra("title");
		type = getIntent().getStringExtra("type");
		// Defaults to 0 when the extra is missing, which shows the first tip whatever the type is.
		index = getIntent().getIntExtra("index",0);
		Logger.log(testTag, "title--" + title);
		Logger.log(testTag, "mtype--" + type);
		Logger.log(testTag, "index--" + index);
		backButton = (ImageView) findViewById(R.id.backImage);
		backButton.setOnClickListener(this);
		titleText = (TextView) findViewById(R.id.titleText);
		contentText = (TextView) findViewById(R.id.contentText);

		// type must not be null, because equals is called on it. A value outside 1 to 21 matches
		// no branch and leaves the title as the layout set it.
		if (type.equals("1")) {
			titleText.setText("酒托");
		} else if (type.equals("2")) {
			titleText.setText("代孕");
		}else if (type.equals("3")) {
			titleText.setText("花篮托");
		}else if (type.equals("4")) {
			titleText.setText("钱财诈骗");
		}else if (type.equals("5")) {
			titleText.setText("经济诈骗");
		}else if (type.equals("6")) {
			titleText.setText("情感诈骗");
		}else if (type.equals("7")) {
			titleText.setText("隐私泄露");
		}else if (type.equals("8")) {
			titleText.setText("其他骗术");
		}else if (type.equals("9")) {
			titleText.setText("初期联系");
		}else if (type.equals("10")) {
			titleText.setText("约会见面");
		}else if (type.equals("11")) {
			titleText.setText("交往期间");
		}else if (type.equals("12")) {
			titleText.setText("警告");
		}else if (type.equals("13")) {
			titleText.setText("封号");
		}else if (type.equals("14")) {
			titleText.setText("报警");
		}else if (type.equals("15")) {
			titleText.setText("黑名单公告");
		}else if (type.equals("16")) {
			titleText.setText("举报须知");
		}else if (type.equals("17")) {
			titleText.setText("投诉举报入口说明");
		}else if (type.equals("18")) {
			titleText.setText("假冒恋人客服电话");
		}else if (type.equals("19")) {
			titleText.setText("赴异地约会陷入传销窝");
		}else if (type.equals("20")) {
			titleText.setText("陷入热恋人财两空");
		}else if (type.equals("21")) {
			titleText.setText("帮充话费遇骗子");
		}
		
		// The list from buildTips must have more than index entries or get throws, and the entry
		// at that position must be a String for the cast. For example, type 21 arrives with index
		// 20, so at least 21 tips are needed.
		contentText.setText((String) AntiFraudTips.buildTips().get(index));
	}

}
