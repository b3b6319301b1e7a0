/*
 * Shows a titled list screen backed by AdAdapter, with a back button that closes it.
 */
package com.example.ailpro.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.ailpro.R;
import com.example.ailpro.adapter.AdAdapter;

public class SxTxListActivity extends BaseActivity implements View.OnClickListener{
	
	private ImageView backButton;
	private ImageView actionView;
	private ListView listView;
	private TextView titleView;
	AdAdapter adapter;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_rssfb_main);
		actionView = (ImageView) findViewById(R.id.action_button);
		backButton = (ImageView) findViewById(R.id.go_back_button);
		// The header's action button is hidden, so the back button is the only control that
		// onClick handles.
		actionView.setVisibility(View.GONE);
		backButton.setImageResource(R.drawable.ic_back_button);
		backButton.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.page_title);
		titleView.setText("上线提醒");
		listView = (ListView) findViewById(R.id.any_list_view);
		adapter = new AdAdapter(this);
		listView.setAdapter(adapter);
	}
	@Override
	public void onClick(View v){
		switch(v.getId()){
			case R.id.go_back_button:finish();break;
		}
	}
}
