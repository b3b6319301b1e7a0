/*
 * Shows the gift catalogue as a grid backed by ProductGridAdapter, with a link to the user's own
 * gifts. initViews binds all views after the layout is set. Taps on grid items go to
 * GiftItemClickListener, which is handed the activity, and messages go through mHandler.
 */
package com.example.ailpro.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.ailpro.R;
import com.example.ailpro.adapter.ProductGridAdapter;
import com.example.ailpro.model.UserInfo;

public class GiftShopActivity extends BaseActivity implements View.OnClickListener {
	
	private ImageView backButton;
	private ImageView rightButton;
	LinearLayout myGiftLayout;
	private TextView titleView;
	private GridView giftGrid;
	private ProductGridAdapter giftAdapter;
	UserInfo userInfo;
	/**
	 * Empty by default; nothing in this class assigns it.
	 */
	String sendTo = "";
	String giftCategory;
	String pageTitle;
	
	@SuppressLint("HandlerLeak")
	Handler mHandler = new GiftShopMessageHandler(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gift_shop);
		
		userInfo = UserInfo.getInstance(this);
		
		initViews();
	}
	
	final void initViews() {
		backButton = (ImageView) findViewById(R.id.backBtn);
		rightButton = (ImageView) findViewById(R.id.confirm);
		// The listener is attached, but the button is hidden a few lines later and onClick has no
		// case for this id, so a tap would fall to default.
		rightButton.setOnClickListener(this);
		myGiftLayout = (LinearLayout) findViewById(R.id.get_gift_layout);
		myGiftLayout.setOnClickListener(this);
		
		titleView = (TextView) findViewById(R.id.title);
		titleView.setText("礼物");
		backButton.setImageResource(R.drawable.ic_action_back);
		backButton.setOnClickListener(this);
		rightButton.setVisibility(View.GONE);
		
		giftGrid = (GridView) findViewById(R.id.gift_grid);
		giftAdapter = new ProductGridAdapter(this);
		giftGrid.setAdapter(giftAdapter);
		
		giftGrid.setOnItemClickListener(new GiftItemClickListener(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		
		case R.id.backBtn:
			finish();
			break;
			
		// Opens the user's own gift list; the grid itself is handled by the item listener, not
		// here.
		case R.id.get_gift_layout:
			startActivity(new Intent(this, MyGiftActivity.class));
			break;
			
		default:
			break;
		}
	}

}
