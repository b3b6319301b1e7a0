/*
 * Shows the personality question screen and sends all five answers to the server. onCreate reads
 * the four earlier answers from the zy, merry, xl and xq extras, labels the five options according
 * to the sex extra, and attaches a listener to each option layout. submitAnswers joins those
 * answers with the chosen one and puts them, with the id string from getidstr(result), into
 * httpHelper. It then shows a loading dialog and issues the signed Answer request, whose reply
 * goes to XgMessageCallback. handler holds an XgResultHandler bound to this activity.
 */
package com.example.ailpro.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.txplay.util.HttpTask;
import cn.txplay.util.Logger;
import cn.txplay.util.SignUtil;
import com.example.ailpro.R;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.view.CircleImageView;
import com.example.ailpro.view.LoadingDialogHelper;

public class Requset_More_XgActivity extends RequsetBaseActivity{
	private LinearLayout optionLayoutFirst;
	private LinearLayout optionLayoutSecond;
	private LinearLayout optionLayoutThird;
	private LinearLayout optionLayoutFourth;
	private LinearLayout optionLayoutFifth;
	String answerOne;
	String answerTwo;
	String answerThree;
	String answerFour;
	String zyValue;
	String sexValue;
	String result;
	/**
	 * Created in onCreate. submitAnswers puts answers and users into it before calling join, so
	 * submitAnswers must not run before onCreate.
	 */
	SignUtil httpHelper;
	TextView firstText;
	TextView secondText;
	TextView thirdText;
	TextView fourthText;
	TextView fifthText;

	TextView descriptionText;
	CircleImageView imgView;
    
    @SuppressLint("HandlerLeak")
	Handler handler = new XgResultHandler(this);

	// Sends the earlier answers plus the chosen personality answer to the server
	static void submitAnswers(Requset_More_XgActivity activity, String answer) {
		// The order is fixed as zy, merry, xl, xq, then the tapped option. For example, a, b, c, d
		// and e give a,b,c,d,e, and a missing extra appears as the text null.
		String answers = activity.answerOne + "," + activity.answerTwo + ","
				+ activity.answerThree + "," + activity.answerFour + "," + answer;
		String idParam = getidstr(activity.result);
		Logger.log(logTag, "param：----" + answers);
		Logger.log(logTag, "idparam：----" + idParam);
		activity.httpHelper.put("answers", answers);
		activity.httpHelper.put("users", idParam);
		LoadingDialogHelper.showLoadingWithCancel(activity, "正在提交问题...", true);
		// The signed string covers the session followed by every parameter joined with &, so both
		// puts above must happen first.
		new HttpTask(new XgMessageCallback(activity), activity)
				.request("http://app.matchmaker.example/index.php?c=User&a=Answer"
						+ SignUtil.sign(UserInfo.getInstance(activity).getSession()
								+ "&" + activity.httpHelper.join("&")));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_xg_result_layout);
		httpHelper = new SignUtil(this);
		result = getIntent().getStringExtra("result");
		
		descriptionText = (TextView) findViewById(R.id.descriptionText);
		imgView = (CircleImageView) findViewById(R.id.imgeView);
		UserInfo userinfo = getUserInfo(result,4);
		descriptionText.setText("我是广东人," + userinfo.getSpecial()
				+ ",能说说你是个什么性格的人么?");
		com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(userinfo.getFilename(), imgView);
		sexValue = getIntent().getStringExtra("sex");
        Logger.log(logTag, "msex:---"+sexValue+"------");
		firstText = (TextView) findViewById(R.id.firstText);
		secondText = (TextView) findViewById(R.id.secondText);
		thirdText = (TextView) findViewById(R.id.thirdText);
		fourthText = (TextView) findViewById(R.id.forthText);
		fifthText = (TextView) findViewById(R.id.fifthText);
    	// The sex extra must be present, because equals is called on it directly. A value of 1
    	// picks the first label set, and any other value picks the second.
    	if(sexValue.equals("1")){

			firstText.setText("感性");
			secondText.setText("体贴");
			thirdText.setText("憨厚");
			fourthText.setText("稳重");
			fifthText.setText("好强");
    	}else{
    		
			firstText.setText("理智");
			secondText.setText("温柔");
			thirdText.setText("孝顺");
			fourthText.setText("顾家");
			fifthText.setText("可爱");
    	}

		answerOne = getIntent().getStringExtra("zy");
		answerTwo = getIntent().getStringExtra("merry");
		answerThree = getIntent().getStringExtra("xl");
		answerFour = getIntent().getStringExtra("xq");

		optionLayoutFirst = (LinearLayout) findViewById(R.id.result_xg_option1);
		optionLayoutSecond = (LinearLayout) findViewById(R.id.result_xg_option2);
		optionLayoutThird = (LinearLayout) findViewById(R.id.result_xg_option3);
		optionLayoutFourth = (LinearLayout) findViewById(R.id.result_xg_option4);
		optionLayoutFifth = (LinearLayout) findViewById(R.id.result_xg_option5);

		optionLayoutFirst.setOnClickListener((new XgOneClickListener(this)));
		optionLayoutSecond.setOnClickListener((new XgTwoClickListener(this)));
		optionLayoutThird.setOnClickListener((new XgThreeClickListener(this)));

		optionLayoutFourth.setOnClickListener((new XgFourClickListener(this)));
		optionLayoutFifth.setOnClickListener((new XgFiveClickListener(this)));
		
	}

}
