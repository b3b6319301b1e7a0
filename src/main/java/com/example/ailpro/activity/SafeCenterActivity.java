/*
 * Lists safety topics as 21 buttons plus a back arrow, and opens SafeCenterDetailActivity for the
 * tapped topic. onCreate finds every button and registers this activity as their single click
 * listener. onClick switches on the view id: it finishes on the back arrow and otherwise calls
 * openDetail with a topic number from 1 to 21. openDetail passes that number as the type extra and
 * one less as the index extra, which the detail screen uses to pick a title and a tip.
 */
package com.example.ailpro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.ailpro.R;

public class SafeCenterActivity extends BaseActivity implements View.OnClickListener{

	private TextView titleText;
	private ImageView backButton;
	private Button buttonFirst;
	private Button buttonSecond;
	private Button buttonThird;
	private Button buttonFourth;
	private Button buttonFifth;
	private Button buttonSixth;
	private Button buttonSeventh;
	private Button buttonEighth;
	private Button buttonNinth;
	private Button buttonTenth;
	private Button buttonEleventh;
	private Button buttonTwelfth;
	private Button buttonThirteenth;
	private Button buttonFourteenth;
	/**
	 * Field names after Fourteenth skip numbers (TwentyFirst, then TwentyFourth to TwentyNinth)
	 * and do not match the topic numbers they open, which run from 15 to 21.
	 */
	private Button buttonTwentyFirst;
	private Button buttonTwentyFourth;
	private Button buttonTwentyFifth;
	private Button buttonTwentySixth;
	private Button buttonTwentySeventh;
	private Button buttonTwentyEighth;
	private Button buttonTwentyNinth;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_safecenter_layout);
		backButton = (ImageView) findViewById(R.id.backImage);
		// The back arrow shares this listener; onClick tells it apart by the backImage id.
		backButton.setOnClickListener(this);
		titleText = (TextView) findViewById(R.id.titleText);
		titleText.setText("安全中心");
		buttonFirst = (Button) findViewById(R.id.buttonFirst);
		buttonSecond = (Button) findViewById(R.id.buttonSecond);
		buttonThird = (Button) findViewById(R.id.buttonThird);
		buttonFourth = (Button) findViewById(R.id.buttonFourth);
		buttonFirst.setOnClickListener(this);
		buttonSecond.setOnClickListener(this);
		buttonThird.setOnClickListener(this);
		buttonFourth.setOnClickListener(this);

		buttonFifth = (Button) findViewById(R.id.buttonFifth);
		buttonSixth  = (Button) findViewById(R.id.buttonSixth);
		buttonSeventh = (Button) findViewById(R.id.buttonSeventh);
		buttonEighth = (Button) findViewById(R.id.buttonEighth);

		buttonFifth.setOnClickListener(this);
		buttonSixth.setOnClickListener(this);
		buttonSeventh.setOnClickListener(this);
		buttonEighth.setOnClickListener(this);
		
		buttonNinth = (Button) findViewById(R.id.buttonNinth);
		buttonTenth = (Button) findViewById(R.id.buttonTenth);
		buttonEleventh= (Button) findViewById(R.id.buttonEleventh);
		 
		// Registration order does not matter, because onClick maps each button to its topic by id.
		buttonTenth.setOnClickListener(this);
		buttonNinth.setOnClickListener(this);
		buttonEleventh.setOnClickListener(this);
		
		buttonTwelfth  = (Button) findViewById(R.id.buttonTwelfth);
		buttonThirteenth  = (Button) findViewById(R.id.buttonThirteenth);
		buttonFourteenth  = (Button) findViewById(R.id.buttonFourteenth);		
		buttonTwentyFirst  = (Button) findViewById(R.id.buttonTwentyFirst);

		buttonTwelfth.setOnClickListener(this);
		buttonThirteenth.setOnClickListener(this);
		buttonFourteenth.setOnClickListener(this);
		buttonTwentyFirst.setOnClickListener(this);
		
		
		buttonTwentyFourth  = (Button) findViewById(R.id.buttonTwentyFourth);
		buttonTwentyFifth  = (Button) findViewById(R.id.buttonTwentyFifth);
		
		buttonTwentyFourth .setOnClickListener(this);
		buttonTwentyFifth.setOnClickListener(this);
		
		
		buttonTwentySixth  = (Button) findViewById(R.id.buttonTwentySixth);
		buttonTwentySeventh  = (Button) findViewById(R.id.buttonTwentySeventh);
		buttonTwentyEighth  = (Button) findViewById(R.id.buttonTwentyEighth);		
		buttonTwentyNinth  = (Button) findViewById(R.id.buttonTwentyNinth);		

		
		buttonTwentySixth.setOnClickListener(this);
		buttonTwentySeventh.setOnClickListener(this);
		buttonTwentyEighth.setOnClickListener(this);
		buttonTwentyNinth.setOnClickListener(this);
		
	}
	/**
	 * type must be a decimal number or parseInt throws; every caller passes a value from 1 to 21.
	 * For example, 15 gives index 14, the zero-based position the detail screen reads from its tip
	 * list. title is sent empty because the detail screen picks its title from type.
	 */
	private void openDetail(String type){
		Intent next = new Intent(this,
				SafeCenterDetailActivity.class);
		next.putExtra("title", "");
		next.putExtra("type", type);
		next.putExtra("index",Integer.parseInt(type)-1 );
		startActivity(next);
	}

	@Override
	public void onClick(View view) {
		    Intent next = new Intent(this,
					HelpCenterListActivity.class);	
		    
		// Topic numbers follow the case order, not the button names: buttonTwentyFirst opens 15
		// and buttonTwentyNinth opens 21. Adding a topic means adding a case here, a title branch
		// in SafeCenterDetailActivity and a tip at the matching index.
		switch (view.getId()) {
		case R.id.backImage:
			finish();
			break;
		case R.id.buttonFirst:
			openDetail("1");
			break;
		case R.id.buttonSecond:
			openDetail("2");
			break;
		case R.id.buttonThird:
			openDetail("3");
			break;
		case R.id.buttonFourth:
			openDetail("4");
			break;
		case R.id.buttonFifth:
			openDetail("5");
			break;
		case R.id.buttonSixth:
			openDetail("6");
			break;
		case R.id.buttonSeventh:
			openDetail("7");
			break;
		case R.id.buttonEighth:
			openDetail("8");
			break;
		case R.id.buttonNinth:
			openDetail("9");
			break;
		case R.id.buttonTenth:
			openDetail("10");
			break;
		case R.id.buttonEleventh:
			openDetail("11");
			break;
		case R.id.buttonTwelfth:
			openDetail("12");
			break;
		case R.id.buttonThirteenth:
			openDetail("13");
			break;
		case R.id.buttonFourteenth:
			openDetail("14");
			break;
		// First case where name and number diverge; 15 continues the sequence after 14.
		case R.id.buttonTwentyFirst:
			openDetail("15");
			break;
		case R.id.buttonTwentyFourth:
			openDetail("16");
			break;
		case R.id.buttonTwentyFifth:
			openDetail("17");
			break;
		case R.id.buttonTwentySixth:
			openDetail("18");
			break;
		case R.id.buttonTwentySeventh:
			openDetail("19");
			break;
		case R.id.buttonTwentyEighth:
			openDetail("20");
			break;
		case R.id.buttonTwentyNinth:
			openDetail("21");
			break;
		// Any id not listed above does nothing.
		default:
			break;
		}
	}
	
}
