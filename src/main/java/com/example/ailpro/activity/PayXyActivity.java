/*
 * Shows the user payment agreement page from its layout, under a title bar whose back button
 * closes the activity.
 */
package com.example.ailpro.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.ailpro.R;

/**
 * 用户支付协议
 */
public class PayXyActivity extends BaseActivity implements View.OnClickListener {
	
	private TextView titleText;
	private ImageView backButton;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_payxy);
		backButton = (ImageView) findViewById(R.id.back_button);
		backButton.setOnClickListener(this);
		titleText = (TextView) findViewById(R.id.title_text);
		titleText.setText("用户支付协议");
	}

	@Override
	public void onClick(View v) {
		// Only the back button is registered, so any other id falls through to the default case
		// and nothing happens.
		switch (v.getId()) {
		case R.id.back_button:
			finish();
			break;
		default:
			break;
		}
	}
	
}
