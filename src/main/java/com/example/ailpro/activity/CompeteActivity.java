/*
 * Menu screen that maps each of eight text buttons to an activity launch and maps the header back
 * button to finish. onCreate only looks up the views and registers this activity as their single
 * click listener. The testMain button differs from the rest: it resets the shared Counter.count
 * and starts TestMainActivity as a fresh task instead of stacking it on this screen.
 */
package com.example.ailpro.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.ailpro.options.Counter;
import com.example.ailpro.pic.PublishedActivity;
import com.wmlover.R;

public class CompeteActivity extends BaseActivity implements OnClickListener
{
	
	private ImageView backButton;//返回键
	private TextView wczlButton; //完成资料
	private TextView levelButton;	//等级
	private TextView giftShopButton;	//礼品
	private TextView yuanFbaoButton;
	private TextView vipPtButton;	//购买VIP
	private TextView publishedButton;	//我发表的
	private TextView testMainButton;	//测试主界面
	private TextView writeMsgButton;	//写信

	@Override
	public void onClick(View arg0)
	{
		switch(arg0.getId())
		{
		case R.id.wczl:
			startActivity(new Intent(CompeteActivity.this, Info_WczlActivity.class));
			break;
		case R.id.level:
			startActivity(new Intent(CompeteActivity.this, LevelRelActivity.class));
			break;
		case R.id.giftShop:
			startActivity(new Intent(CompeteActivity.this, GiftShopActivity.class));
			break;
		case R.id.yfbExchange:
			startActivity(new Intent(CompeteActivity.this, YuanFbaoActivity.class));
			break;
		case R.id.vipPurchase:
			startActivity(new Intent(CompeteActivity.this, VipPtActivity.class));
			break;
		case R.id.published:
			startActivity(new Intent(CompeteActivity.this, PublishedActivity.class));
			break;
		case R.id.testMain:
			// Counter.count is a static field, so the reset to 0 is visible to every screen that
			// reads it after the relaunch.
			Counter.count = 0;
			Intent intent = new Intent(CompeteActivity.this, TestMainActivity.class);
            // FLAG_ACTIVITY_CLEAR_TASK exists from API 11; together with NEW_TASK it removes every
            // activity in the task, this one included, so back from TestMainActivity does not
            // return here. Older versions get NEW_TASK alone, which leaves the existing stack in
            // place.
            if(Build.VERSION.SDK_INT >= 11) {
            	intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|
 	                   Intent.FLAG_ACTIVITY_NEW_TASK);
            } 
            else {         
            	intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
			startActivity(intent);
			break;
		case R.id.rxs:
			startActivity(new Intent(CompeteActivity.this, WriteMsgActivity.class));
			break;
		case R.id.head_left:
			finish();
			break;
		default:
			break;		
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	    setContentView(R.layout.activity_compete);
	    
	    // All nine clickable views share this activity as listener, and onClick tells them apart
	    // by view id.
	    backButton = (ImageView) findViewById(R.id.head_left);
	    backButton.setOnClickListener(this);
	    wczlButton = (TextView) findViewById(R.id.wczl);
		levelButton = (TextView) findViewById(R.id.level);
		giftShopButton = (TextView) findViewById(R.id.giftShop);
        yuanFbaoButton = (TextView) findViewById(R.id.yfbExchange);
        vipPtButton = (TextView) findViewById(R.id.vipPurchase);
        publishedButton = (TextView) findViewById(R.id.published);
        testMainButton = (TextView) findViewById(R.id.testMain);
        writeMsgButton = (TextView) findViewById(R.id.rxs);
        
        wczlButton.setOnClickListener(this);
        levelButton.setOnClickListener(this);
        giftShopButton.setOnClickListener(this);
        yuanFbaoButton.setOnClickListener(this);
        vipPtButton.setOnClickListener(this);
        publishedButton.setOnClickListener(this);
        testMainButton.setOnClickListener(this);
        writeMsgButton.setOnClickListener(this);
	}
}
