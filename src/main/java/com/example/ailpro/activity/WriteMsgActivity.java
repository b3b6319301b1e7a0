/*
 * Purchase screen for a chat service. onCreate picks the benefit texts by the user's sex, builds
 * two promotional lines with spans placed around a date from AppUtils.getDateAfterThreeDays, and
 * wires the five price rows and the back button. It then starts three requests, and each request's
 * callback receives its reply. A tap on a price row stores a product id and a pay mode in fields
 * and then calls pay, which hands both to PayHelper.
 */
package com.example.ailpro.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.View.OnClickListener;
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

public class WriteMsgActivity extends BaseActivity implements OnClickListener {

	String sex;
	VerticalScrollTextView scrollText;
	LinearLayout priceLayout;
	TextView textOne,textTwo,textThree;
	private TextView titleText,descText,tipText,chatText,unlimitedText,instantText;
	private ImageView rightButton,backButton;
	private String payMode="";
	private String productId="";
	private LinearLayout payOneLayout,payTwoLayout,payThreeLayout,payFourLayout,payFiveLayout;
	
	/**
	 * Reads productId and payMode, so callers must set both first, as onClick does; the paytype
	 * preference is written before the payment starts.
	 */
	private void pay()
	{
		PrefsHelper.putStringPref(this, "paytype", "19");
		
		PayHelper.startPay(this, this.productId, this.payMode);
	}

	// queries the state of power 10
	static void requestPowerTen(WriteMsgActivity activity)
	{
		// Uses the same endpoint as the powerID=1 request in onCreate, but sends its reply to
		// WriteMsgPowerHideCallback; being static, it takes the activity for both the session and
		// the context.
		new HttpTask(new WriteMsgPowerHideCallback(activity), activity).request("http://app.chatapp.example/index.php?c=Payment&a=getPowerStat"
				+ SignUtil.sign(UserInfo.getInstance(activity).getSession())
				+ "&powerID=10");
	}

	
	/**
	 * Every price row sets payMode "1", and only productId differs between rows; moneyzs_btn opens
	 * VipZsActivity without paying, and any other id does nothing.
	 */
	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		default:
			break;

		case R.id.title_back:
			finish();
			break;
			
		case R.id.pay_one_layout:
			productId="105";
			payMode="1";
			pay();
			break;
			
		case R.id.pay_two_layout:
			productId="138";
			payMode="1";
			pay();
			break;
			
		case R.id.pay_three_layout:
			productId="139";
			payMode="1";
			pay();
			break;
			
		case R.id.pay_four_layout:
			productId="158";
			payMode="1";
			pay();
			break;
			
		case R.id.pay_five_layout:
			productId="159";
			payMode="1";
			pay();
			break;
			
		case R.id.moneyzs_btn:
			Intent intent = new Intent(this, VipZsActivity.class);
			startActivity(intent);
			break;
			
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_write_msg);
        sex = UserInfo.getInstance(this).getSex();
        priceLayout = (LinearLayout) findViewById(R.id.price_layout);
        textOne = (TextView) findViewById(R.id.text_one);
        textTwo = (TextView) findViewById(R.id.text_two);
        textThree = (TextView) findViewById(R.id.text_three);
        descText = (TextView) findViewById(R.id.desc_text);
        tipText = (TextView) findViewById(R.id.tip_text);
        chatText = (TextView) findViewById(R.id.chat_text);
        unlimitedText = (TextView) findViewById(R.id.unlimited_text);
        instantText = (TextView) findViewById(R.id.instant_text);

        
        
        // sex must be non-null because equals is called on it; "1" selects the first set of four
        // texts, and any other value selects the second.
        if (sex.equals("1"))
        {
        	tipText.setText("提示：开通服务后即可与美女无限制聊天");
        	chatText.setText("1.畅聊—免费且即时查看美女发送的信息；");
        	unlimitedText.setText("2.无限—无限制与美女聊天；");
        	instantText.setText("3.即时—服务期内心仪的美女能即刻收到你发送的消息。");
        }else
        {
        	tipText.setText("提示：开通服务后即可与帅哥无限制聊天");
        	chatText.setText("1.畅聊—免费且即时查看帅哥发送的信息；");
        	unlimitedText.setText("2.无限—无限制与帅哥聊天；");
        	instantText.setText("3.即时—服务期内心仪的帅哥能即刻收到你发送的消息。");
        }


        TextView textView = (TextView) findViewById(R.id.text_tip);
        String s1 = (new StringBuilder("凡是在")).append(AppUtils.getDateAfterThreeDays()).append("前购买该服务，将有机会获得本司提供的3000元大奖，不要错过哦！").toString();
        SpannableStringBuilder spannablestringbuilder = new SpannableStringBuilder(s1);
        UnderlineSpan underlinespan = new UnderlineSpan();
        // The underline starts at 3, the length of the three-character prefix, and spans the date.
        // The colour span is offset by the date length i: with a 10-character date it covers 31 to
        // 38, the seven characters of the prize text that start 18 characters into the suffix.
        // Editing either literal shifts these offsets.
        spannablestringbuilder.setSpan(underlinespan, 3 , (AppUtils.getDateAfterThreeDays().length() + 3), 33);
        ForegroundColorSpan foregroundcolorspan = new ForegroundColorSpan(Color.parseColor("#ff7a7a"));
        int i = AppUtils.getDateAfterThreeDays().length();
        spannablestringbuilder.setSpan(foregroundcolorspan, (i + 21), (i + 28), 34);
        textView.setText(spannablestringbuilder);
        // Here the date opens the text, so its underline runs from 0 to the date's length.
        descText.setText((new StringBuilder(String.valueOf(AppUtils.getDateAfterThreeDays()))).append("前购买100送100元话费,还可以免费谈恋爱哦").toString());
        SpannableStringBuilder spannablestringbuilder1 = new SpannableStringBuilder(descText.getText().toString());
        spannablestringbuilder1.setSpan(new UnderlineSpan(), 0 , AppUtils.getDateAfterThreeDays().length(), 33);
        descText.setText(spannablestringbuilder1);
            
        
        
		backButton = (ImageView) findViewById(R.id.title_back);
		rightButton = (ImageView) findViewById(R.id.title_right);
		backButton.setOnClickListener(this);
		backButton.setImageResource(R.drawable.btn_back_dark);
		rightButton.setVisibility(View.GONE);
		titleText = (TextView) findViewById(R.id.title_text);
		titleText.setText("购买畅聊宝服务");
		
		payOneLayout = (LinearLayout) findViewById(R.id.pay_one_layout);
		payOneLayout.setOnClickListener(this);
		payTwoLayout = (LinearLayout) findViewById(R.id.pay_two_layout);
		payTwoLayout.setOnClickListener(this);
		payThreeLayout = (LinearLayout) findViewById(R.id.pay_three_layout);
		payThreeLayout.setOnClickListener(this);
		payFourLayout = (LinearLayout) findViewById(R.id.pay_four_layout);
		payFourLayout.setOnClickListener(this);
		payFiveLayout = (LinearLayout) findViewById(R.id.pay_five_layout);
		payFiveLayout.setOnClickListener(this);

		scrollText = (VerticalScrollTextView) findViewById(R.id.scroll_text);
		
        // The three requests are independent of each other; each callback is given this activity
        // and handles only its own reply.
        new HttpTask(new WriteMsgPowerCallback(this), this).request("http://app.chatapp.example/index.php?c=Payment&a=getPowerStat"
                + SignUtil.sign(UserInfo.getInstance(this).getSession())
                + "&powerID=1");
        
        new HttpTask(new WriteMsgCountListener(this), this).request("http://app.chatapp.example/index.php?c=Index&a=GetRegister"
				+ UserInfo.getInstance(this).getSession());
        
        new  HttpTask(new WriteMsgSentenceCallback(this), this).request("http://app.chatapp.example/index.php?c=Activity&a=GetPhoneFeeList"
				+ SignUtil.sign(UserInfo.getInstance(this).getSession()));
	}
	
	@Override
	protected void onDestroy()
	{
				// The scrolling text is stopped before the activity is torn down.
				scrollText.stopScroll();
				 System.gc();
		super.onDestroy();
	}

}
