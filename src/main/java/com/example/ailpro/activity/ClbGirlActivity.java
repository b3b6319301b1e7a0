/*
 * Static information screen on the activity_faith_join layout, with an empty title and a hidden
 * right header view, where only the back button acts, by finishing the activity.
 */
package com.example.ailpro.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.wmlover.R;

/**
 * Extends Activity directly, so BaseActivity's launcher-duplicate check and status bar tint do not
 * apply here.
 */
public class ClbGirlActivity extends Activity implements OnClickListener
{  
	private ImageView backButton;//返回键
	private ImageView rightImage;
	private TextView titleText;
	
	@Override
	public void onClick(View v)
	{
		switch(v.getId())
		{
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
		setContentView(R.layout.activity_faith_join);
		
		titleText = (TextView) findViewById(R.id.head_tv);
		titleText.setText("");
		rightImage = (ImageView) findViewById(R.id.head_right);
		rightImage.setVisibility(View.GONE);
		
		backButton = (ImageView) findViewById(R.id.head_left);
		backButton.setOnClickListener(this);
	}
}
