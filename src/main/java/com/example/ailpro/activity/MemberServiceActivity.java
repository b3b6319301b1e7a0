/*
 * Member-service menu screen titled "member services". It has four rows, each opening its own
 * activity (VipZs, VipPt, WriteMsg, YuanFbao), a back arrow that closes the screen, and a
 * right-hand menu icon that is hidden.
 */
package com.example.ailpro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.ailpro.R;
import com.example.ailpro.model.UserInfo;

public class MemberServiceActivity extends BaseActivity implements
		View.OnClickListener {

	private ImageView backButton, rightIcon;
	private TextView titleText;
	private LinearLayout vipZsLayout, vipPtLayout, writeMsgLayout,
			yuanFbaoLayout;
	UserInfo userInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.member_service);
		// The cached user is loaded here but not read again in this class.
		userInfo = UserInfo.getInstance(this);

		backButton = (ImageView) findViewById(R.id.title_back);
		rightIcon = (ImageView) findViewById(R.id.title_menu);
		rightIcon.setOnClickListener(this);
		titleText = (TextView) findViewById(R.id.hymain_title);
		titleText.setText("会员服务");
		backButton.setImageResource(R.drawable.back_h);
		backButton.setOnClickListener(this);
		rightIcon.setVisibility(View.GONE);

		vipZsLayout = (LinearLayout) findViewById(R.id.member_vip_zs_layout);
		vipPtLayout = (LinearLayout) findViewById(R.id.member_vip_pt_layout);
		writeMsgLayout = (LinearLayout) findViewById(R.id.member_wrtie_msg_layout);
		yuanFbaoLayout = (LinearLayout) findViewById(R.id.member_yuan_fb_layout);

		vipZsLayout.setOnClickListener(this);
		vipPtLayout.setOnClickListener(this);
		writeMsgLayout.setOnClickListener(this);
		yuanFbaoLayout.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// One Intent serves every branch, with its target class set per case. The back case
		// finishes without starting anything, and ids not listed do nothing.
		Intent i = new Intent();
		switch (v.getId()) {
		case R.id.title_back:
			finish();
			break;
		case R.id.member_vip_zs_layout:
			i.setClass(MemberServiceActivity.this, VipZsActivity.class);
			startActivity(i);
			break;
		case R.id.member_vip_pt_layout:
			i.setClass(MemberServiceActivity.this, VipPtActivity.class);
			startActivity(i);
			break;
		case R.id.member_wrtie_msg_layout:
			i.setClass(MemberServiceActivity.this, WriteMsgActivity.class);
			startActivity(i);
			break;
		case R.id.member_yuan_fb_layout:
			i.setClass(MemberServiceActivity.this, YuanFbaoActivity.class);
			startActivity(i);
			break;
		}
	}

}
