/*
 * Shows six help categories; each button calls openCategory with its type string, "1" to "6",
 * which starts HelpCenterListActivity with that value in the "type" extra.
 */
package com.example.ailpro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.ailpro.R;

public class HelpCenterActivity extends BaseActivity implements View.OnClickListener {

	private ImageView backButton;
	private TextView titleView;
	private Button category1Button;
	private Button category2Button;
	private Button category3Button;
	private Button category4Button;
	private Button category5Button;
	private Button category6Button;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_help_center);
		
		// The back control uses its own id, available_quest_back_btn, which onClick matches to
		// finish.
		backButton = (ImageView) findViewById(R.id.available_quest_back_btn);
		backButton.setOnClickListener(this);
		
		titleView = (TextView) findViewById(R.id.title);
		titleView.setText("帮助中心");
		
		category1Button = (Button) findViewById(R.id.button1);
		category2Button = (Button) findViewById(R.id.button2);
		category3Button = (Button) findViewById(R.id.button3);
		category1Button.setOnClickListener(this);
		category2Button.setOnClickListener(this);
		category3Button.setOnClickListener(this);
		
		category4Button = (Button) findViewById(R.id.button4);
		category5Button = (Button) findViewById(R.id.button5);
		category6Button = (Button) findViewById(R.id.button6);
		category4Button.setOnClickListener(this);
		category5Button.setOnClickListener(this);
		category6Button.setOnClickListener(this);
	}
	

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button1:
			openCategory("1");
			break;
		case R.id.button2:
			openCategory("2");
			break;
		case R.id.button3:
			openCategory("3");
			break;
		case R.id.button4:
			openCategory("4");
			break;
		case R.id.button5:
			openCategory("5");
			break;
		case R.id.button6:
			openCategory("6");
			break;
			
		case R.id.available_quest_back_btn:
			finish();
			break;
		default:
			break;
		}
	}
	
	/**
	 * Type "7" is not offered here; the withdrawal screen's help button sends it directly.
	 */
	private void openCategory(String type) {
		Intent intent = new Intent(this, HelpCenterListActivity.class);
		intent.putExtra("type", type);
		startActivity(intent);
	}
	

}
