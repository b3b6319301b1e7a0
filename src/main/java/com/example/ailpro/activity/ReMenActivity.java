/*
 * Promotion page offering two service packages that come with a phone credit reward. onCreate
 * picks description text based on the user's sex and underlines a deadline date three days ahead
 * in two labels. It also requests the fee list, which PhoneFeeListCallback handles. Tapping either
 * option sets a product id and quantity, and startPay stores a pay-type preference before handing
 * off to PayHelper. All of onCreate's setup after loading the user runs inside one try block with
 * an empty catch, so an exception ends the remaining steps without any message.
 */
package com.example.ailpro.activity;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.ailpro.R;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.AppUtils;
import com.example.ailpro.util.PrefsHelper;
import com.example.ailpro.view.VerticalScrollTextView;
import cn.txplay.util.HttpTask;
import cn.txplay.util.SignUtil;

/***
 * 热门活动
 */
public class ReMenActivity extends BaseActivity implements View.OnClickListener {

	private TextView titleText;
	private ImageView backButton;
	
	private TextView promoText;
	private TextView deadlineText;
	private LinearLayout option1Layout;
	private LinearLayout option2Layout;
	/**
	 * productId and quantity are set by onClick just before startPay reads them.
	 */
	private String quantity = "";
	private String productId = "";
	private TextView vipDesc;
	private TextView chatDesc;
	VerticalScrollTextView scrollNotice ;
	UserInfo info;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_remen);
		info = UserInfo.getInstance(this);
		try {
			
			backButton = (ImageView) findViewById(R.id.back_button);
			backButton.setOnClickListener(this);
			titleText = (TextView) findViewById(R.id.title_text);
			vipDesc = (TextView) findViewById(R.id.vip_desc);
			chatDesc = (TextView) findViewById(R.id.chat_desc);
			// Sex "2" selects the wording that describes men; any other value selects the wording
			// that describes women.
			if(info.getSex().equals("2")){
				vipDesc.setText("畅聊宝包季,服务期内与帅哥无限畅聊");
				chatDesc.setText("普通VIP包季,服务期内可查看帅哥联系方式");
			}else{						
				vipDesc.setText("畅聊宝包季,服务期内与美女无限畅聊");
				chatDesc.setText("普通VIP包季,服务期内可查看美女联系方式");
			}
			
			scrollNotice  =  (VerticalScrollTextView) findViewById(R.id.scroll_notice);
			titleText.setText("热门活动");

			promoText = (TextView) findViewById(R.id.promo_text);
			
			// The underline runs from 0 to the length of the date string, so it covers exactly the
			// date prefix. For example, a 10-character date underlines characters 0 to 9.
			SpannableStringBuilder style = new SpannableStringBuilder(AppUtils.getDateAfterThreeDays() + "前购买以下任一种服务,即可领取话费");
			style.setSpan(new UnderlineSpan(), 0, AppUtils.getDateAfterThreeDays().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			promoText.setText(style);
			
			
			deadlineText = (TextView) findViewById(R.id.deadline_text);
			SpannableStringBuilder style1 = new SpannableStringBuilder("3.活动截止时间" + AppUtils.getDateAfterThreeDays());
			// The prefix "3.活动截止时间" is 8 characters long, so the underline starts at 8 and spans
			// the date that follows.
			style1.setSpan(new UnderlineSpan(), 8, AppUtils.getDateAfterThreeDays().length()+8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			deadlineText.setText(style1);
			
			option1Layout = (LinearLayout) findViewById(R.id.option1_layout);
			option1Layout.setOnClickListener(this);
			option2Layout = (LinearLayout) findViewById(R.id.option2_layout);
			option2Layout.setOnClickListener(this);

			// Here the session is passed through SignUtil.sign before being appended to the
			// endpoint.
			String url = "http://app.service.example/index.php?c=Activity&a=GetPhoneFeeList" + SignUtil.sign(UserInfo.getInstance(this).getSession());
			HttpTask httpTask = new HttpTask(new PhoneFeeListCallback(this), this);
			httpTask.request(url);
		} catch (Exception e) {
		}
	}
	
	/**
	 * The "paytype" preference is written before the pay flow starts, so it is already stored by
	 * the time PayHelper runs.
	 */
	private void startPay() {
		PrefsHelper.putStringPref(this,"paytype", "25");
		PayHelper.startPay(this, productId, quantity);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_button:
			finish();
			break;
		case R.id.option1_layout:
			// Both options buy one unit; they differ only in the product id, "139" or "142".
			productId = "139";
			quantity = "1";
			startPay();
			break;
		case R.id.option2_layout:
			productId = "142";
			quantity = "1";
			startPay();
			break;
		default:
			break;
		}
	}

}
