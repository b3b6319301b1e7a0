/*
 * Shows a purchase screen with an empty header title and a hidden banner image. The buy button
 * starts a payment and the back button closes the screen. Unlike the other screens here, it
 * extends Activity directly rather than BaseActivity.
 */
package com.example.ailpro.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.ailpro.R;
import com.example.ailpro.util.PrefsHelper;

public class BannerActivity extends Activity implements OnClickListener {

	private Button buy;
	private ImageView banner;
	private ImageView back;
	private TextView title;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.banner);
		buy = (Button) findViewById(R.id.id_btn_indi_buy);
		title = (TextView) findViewById(R.id.header_title);

		title.setText("");
		buy.setOnClickListener(this);
		banner = (ImageView) findViewById(R.id.id_img_indi_head);
		// GONE removes the image from the layout, so it takes up no space at all.
		banner.setVisibility(View.GONE);

		back = (ImageView) findViewById(R.id.header_back);
		back.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.id_btn_indi_buy:
			// 1.开启一个支付模块
			PrefsHelper.putStringPref(this, "paytype", "4");
			PayHelper.startPay(this, "81", "1");

			break;
		case R.id.header_back:
			finish();
			break;

		}
	}
}
