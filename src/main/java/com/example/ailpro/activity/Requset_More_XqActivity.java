/*
 * Shows the hobby question screen, with text from getUserInfo(result, 3) and the profile photo.
 * onCreate reads zy, merry, xl and result and builds nextIntent for Requset_More_XgActivity with
 * those values plus sex. It also finds six hobby labels and wires six option layouts to listeners
 * that get this activity. Reset hands handler, an XqResetHandler bound to this activity, to
 * runDelayed, and handler exists before any Reset call because it is set when the instance is
 * created.
 */
package com.example.ailpro.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.txplay.util.Logger;
import com.example.ailpro.R;
import com.example.ailpro.log.ImageLoaderHelper;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.view.CircleImageView;

public class Requset_More_XqActivity extends RequsetBaseActivity {
	LinearLayout optionLayoutFirst;
	LinearLayout optionLayoutSecond;
	LinearLayout optionLayoutThird;
	LinearLayout optionLayoutFourth;
	LinearLayout optionLayoutFifth;
	LinearLayout optionLayoutSixth;
	TextView hobbyTextSecond;
	TextView hobbyTextThird;
	TextView hobbyTextFourth;
	TextView hobbyTextFifth;
	TextView hobbyTextSixth;
	TextView hobbyTextSeventh;
	String zy;
	String merry;
    String xl;
	String result;
	Intent nextIntent;
	TextView hobbyText;
	CircleImageView imgView;

	@SuppressLint("HandlerLeak")
	public Handler handler = new XqResetHandler(this);

	// Has XqResetHandler reset the hobby texts' backgrounds after 1000 ms
	void Reset() {
		runDelayed(handler, 1000);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_xq_result_layout);
	    zy = getIntent().getStringExtra("zy");
		merry = getIntent().getStringExtra("merry");
		result = getIntent().getStringExtra("result");
		xl = getIntent().getStringExtra("xl");
		Logger.log(logTag, "zy:---" + zy + "--merry"+merry+"--xl"+xl);
		optionLayoutFirst = (LinearLayout) findViewById(R.id.result_xq_option1);
		optionLayoutSecond = (LinearLayout) findViewById(R.id.result_xq_option2);
		optionLayoutThird = (LinearLayout) findViewById(R.id.result_xq_option3);
		optionLayoutFourth = (LinearLayout) findViewById(R.id.result_xq_option4);
		optionLayoutFifth = (LinearLayout) findViewById(R.id.result_xq_option5);
		optionLayoutSixth = (LinearLayout) findViewById(R.id.result_xq_option6);
	    
		nextIntent = new Intent(this,
				Requset_More_XgActivity.class);
		nextIntent.putExtra("zy", zy);
		nextIntent.putExtra("merry", merry);
		nextIntent.putExtra("result", result);
		nextIntent.putExtra("xl", xl);
		nextIntent.putExtra("sex", getIntent().getStringExtra("sex"));
		
		// Six labels for the six options, held in fields so that code outside onCreate, such as
		// the delayed reset, can reach them.
		hobbyTextSecond = (TextView) findViewById(R.id.hobbyextSecond);
		hobbyTextThird = (TextView) findViewById(R.id.hobbyextThird);
		hobbyTextFourth = (TextView) findViewById(R.id.hobbyextFourth);
		hobbyTextFifth = (TextView) findViewById(R.id.hobbyextFifth);
		hobbyTextSixth = (TextView) findViewById(R.id.hobbyextSixth);
		hobbyTextSeventh = (TextView) findViewById(R.id.hobbyextSeventh);
		

		hobbyText = (TextView) findViewById(R.id.xqText);
		imgView = (CircleImageView) findViewById(R.id.imgeView);
		
		UserInfo userinfo = getUserInfo(result,3);
		hobbyText.setText("我今年27岁,喜欢"+userinfo.getHobby()+",你平时有什么兴趣爱好呀?");     
	    ImageLoaderHelper.displayImage(userinfo.getFilename(),
	    		imgView, R.drawable.txplay_default_image);
		
	    
		// The listener class numbers jump (One, Three, Four, Six, Eleven, Seventeen) and do not
		// follow layout order; for example, layout two gets XqThreeClickListener. Check this
		// mapping before reordering options.
		optionLayoutFirst.setOnClickListener(new XqOneClickListener(this));
		optionLayoutSecond.setOnClickListener(new XqThreeClickListener(this));
		optionLayoutThird.setOnClickListener(new XqFourClickListener(this));
		optionLayoutFourth.setOnClickListener(new XqSixClickListener(this));
		optionLayoutFifth.setOnClickListener(new XqElevenClickListener(this));
		optionLayoutSixth.setOnClickListener(new XqSeventeenClickListener(this));
		

	}


}
