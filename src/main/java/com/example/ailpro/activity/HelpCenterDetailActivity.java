/*
 * Shows one help answer. The intent supplies the question title, a category type and an index. The
 * type picks the category label and which HelpFaq answer method is called with the index.
 */
package com.example.ailpro.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.ailpro.R;
import com.example.ailpro.util.HelpFaq;

import cn.txplay.util.Logger;

public class HelpCenterDetailActivity extends BaseActivity implements View.OnClickListener {

	private ImageView backButton;
	private TextView titleView;
	private TextView typeView;
	private TextView contentView;
	private String pageTitle;
	private String pageType;
	int index;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_help_center_detail);
		
		pageTitle = getIntent().getStringExtra("title");
		pageType = getIntent().getStringExtra("type");
		// Defaults to 0, the first answer, when the extra is absent.
		index = getIntent().getIntExtra("index", 0);
		
		// Logging only; testTag is inherited from BaseActivity.
		Logger.log(testTag, "title--" + pageTitle);
		Logger.log(testTag, "mtype--" + pageType);
		Logger.log(testTag, "index--" + index);
		
		backButton = (ImageView) findViewById(R.id.available_quest_back_btn);
		backButton.setOnClickListener(this);
		
		typeView = (TextView) findViewById(R.id.title);
		// Cleared first, so a type outside "1" to "7" leaves both the label and the answer empty.
		typeView.setText("");
		
		titleView = (TextView) findViewById(R.id.dialog_title);
		contentView = (TextView) findViewById(R.id.confirm_msg);
		
		// The question title goes in the dialog-style header, while the screen title shows the
		// category.
		titleView.setText(pageTitle);

		String content = "";
		if (pageType.equals("1")) {
			typeView.setText("充值服务");
			content = HelpFaq.rechargeAnswer(index);
			
		} else if (pageType.equals("2")) {
			typeView.setText("消息相关");
			content = HelpFaq.vipAnswer(index);
			
		} else if (pageType.equals("3")) {
			typeView.setText("账户密码");
			content = HelpFaq.passwordAnswer(index);
			
		} else if (pageType.equals("4")) {
			typeView.setText("照片问题");
			content = HelpFaq.photoAnswer(index);
			
		} else if (pageType.equals("5")) {
			typeView.setText("投诉举报");
			content = HelpFaq.blacklistAnswer(index);
			
		} else if (pageType.equals("6")) {
			typeView.setText("其他问题");
			content = HelpFaq.matchAnswer(index);
			
		} else if (pageType.equals("7")) {
			typeView.setText("提现说明");
			content = HelpFaq.withdrawAnswer(index);
			
		}

		contentView.setText(content);
	}
	

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.available_quest_back_btn:
			finish();
			break;
		default:
			break;
		}
	}
}
