/*
 * Lists the questions of one help category. The "type" extra picks the title and the HelpFaq
 * question list. The list is then wrapped in HelpQuestionAdapter, and item taps go to
 * HelpCenterItemClickListener, which receives the activity.
 */
package com.example.ailpro.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.ailpro.R;
import com.example.ailpro.adapter.HelpQuestionAdapter;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.HelpFaq;

import java.util.ArrayList;
import java.util.List;

public class HelpCenterListActivity extends BaseActivity implements View.OnClickListener {

	private ImageView backButton;
	private TextView titleView;
	UserInfo userInfo;
	String type;
	ListView listView;
	/**
	 * Starts as an empty list, so a type outside "1" to "7" shows no rows under the generic title.
	 */
	List<String> items = new ArrayList<String>();
	HelpQuestionAdapter adapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_help_center_list);
		
		type = getIntent().getStringExtra("type");
		
		userInfo = UserInfo.getInstance(this);
		
		backButton = (ImageView) findViewById(R.id.available_quest_back_btn);
		backButton.setOnClickListener(this);
		
		titleView = (TextView) findViewById(R.id.title);
		// Generic title, replaced below when the type is recognised.
		titleView.setText("帮助中心");
		
		listView = (ListView) findViewById(R.id.list);
		
		if (type.equals("1")) {
			titleView.setText("充值服务");
			items = HelpFaq.rechargeQuestions();
			
		} else if (type.equals("2")) {
			titleView.setText("消息相关");
			items = HelpFaq.chatQuestions();
			
		} else if (type.equals("3")) {
			titleView.setText("账户密码");
			items = HelpFaq.passwordQuestions();
			
		} else if (type.equals("4")) {
			titleView.setText("照片问题");
			items = HelpFaq.photoQuestions();
			
		} else if (type.equals("5")) {
			titleView.setText("投诉举报");
			items = HelpFaq.blacklistQuestions();
			
		} else if (type.equals("6")) {
			titleView.setText("其他问题");
			items = HelpFaq.matchQuestions();
			
		} else if (type.equals("7")) {
			titleView.setText("提现说明");
			items = HelpFaq.coinQuestions();
			
		}
		
		// Built after the branch so that the adapter receives the list chosen for this type.
		adapter = new HelpQuestionAdapter(this, items);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new HelpCenterItemClickListener(this));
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
