/*
 * Sells the diamond VIP tier, following the same flow as the ordinary tier with different
 * products. onCreate binds the header and five options, loads the gift drawable through Glide into
 * VipZsImageTarget, formats the promotion text, and starts the power-status request for powerID
 * 101 and the phone-fee list request. Tapping an option sets productId and payType, and
 * startPayment records paytype "4" before calling PayHelper. onDestroy stops the scroller.
 */
package com.example.ailpro.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.ailpro.R;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.AppUtils;
import com.example.ailpro.util.PrefsHelper;
import com.example.ailpro.view.VerticalScrollTextView;

import cn.txplay.util.HttpTask;
import cn.txplay.util.SignUtil;

public class VipZsActivity extends BaseActivity implements View.OnClickListener {

	// header views
	LinearLayout headerLayout;
	private ImageView backButton;
	private ImageView hiddenRightIcon;
	private TextView titleView;

	private Button option1Button;
	private LinearLayout option2Layout;
	private LinearLayout option3Layout;
	private LinearLayout option4Layout;
	private LinearLayout option5Layout;

	TextView firstHintText;
	TextView secondHintText;
	VerticalScrollTextView scrollText;

	/**
	 * 促销礼品图片
	 */
	ImageView giftImage;

	/**
	 * Filled by onClick immediately before startPayment uses them.
	 */
	private String payType = "";
	private String productId = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.zs_vip_activity);

		this.headerLayout = (LinearLayout) this
				.findViewById(R.id.vip_title_bar);

		this.firstHintText = (TextView) this.findViewById(R.id.first_hint_text);
		this.secondHintText = (TextView) this
				.findViewById(R.id.second_hint_text);

		this.backButton = (ImageView) this.findViewById(R.id.hidden_left);
		this.hiddenRightIcon = (ImageView) this.findViewById(R.id.hidden_right);
		this.backButton.setOnClickListener(this);
		this.backButton.setImageResource(R.drawable.system_back_btn);
		this.hiddenRightIcon.setVisibility(View.GONE);
		this.titleView = (TextView) this.findViewById(R.id.title_text);
		this.titleView.setText("购买钻石VIP服务");

		this.option1Button = (Button) this.findViewById(R.id.btn_option1);
		this.option1Button.setOnClickListener(this);

		this.option2Layout = (LinearLayout) this
				.findViewById(R.id.layout_option2);
		this.option2Layout.setOnClickListener(this);

		this.option3Layout = (LinearLayout) this
				.findViewById(R.id.layout_option3);
		this.option3Layout.setOnClickListener(this);

		this.option4Layout = (LinearLayout) this
				.findViewById(R.id.layout_option4);
		this.option4Layout.setOnClickListener(this);

		this.option5Layout = (LinearLayout) this
				.findViewById(R.id.layout_option5);
		this.option5Layout.setOnClickListener(this);

		giftImage = (ImageView) this.findViewById(R.id.promo_gift);

		// Loads the bundled gift drawable as a bitmap with animation disabled; VipZsImageTarget
		// gets the result.
		Glide.with(this).load(Integer.valueOf(R.drawable.change_gift)).asBitmap().dontAnimate()
				.into(new VipZsImageTarget(this));

		scrollText = (VerticalScrollTextView) this
				.findViewById(R.id.pt_vip_text);

		TextView promoText = (TextView) this.findViewById(R.id.promo_text);

		String promoTipText = "凡是在" + AppUtils.getDateAfterThreeDays()
				+ "前购买该服务，将有机会获得本司提供的3000元大奖，不要错过哦！";

		SpannableStringBuilder style = new SpannableStringBuilder(
				promoTipText);

		// 设置文字的前景色
		style.setSpan(new UnderlineSpan(), 3, AppUtils
				.getDateAfterThreeDays().length() + 3,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		// Colours the 7 characters "3000元大奖", starting 18 characters after the date, e.g. 31 to 38
		// with a 10-character date; this relies on repeated date calls returning the same length.
		style.setSpan(new ForegroundColorSpan(Color.parseColor("#ff7a7a")),
				AppUtils.getDateAfterThreeDays().length() + 21,
				AppUtils.getDateAfterThreeDays().length() + 28,
				Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

		promoText.setText(style);

		// powerID 101 selects this tier's power status, compared with 100 on the ordinary VIP
		// screen.
		new HttpTask(new VipZsPowerCallback(this), this).execute(
				"http://app.sample-host.example/index.php?c=Payment&a=getPowerStat"
				+ SignUtil.sign(UserInfo.getInstance(this).getSession())
				+ "&powerID=101");

		new HttpTask(new VipZsSentenceCallback(this), this).execute(
				"http://app.sample-host.example/index.php?c=Activity&a=GetPhoneFeeList"
				+ SignUtil.sign(UserInfo.getInstance(this).getSession()));
	}

	private void startPayment() {

		// Stores paytype "4" before payment starts, which sets this tier apart from the ordinary
		// screen's "3".
		PrefsHelper.putStringPref(this, "paytype", "4");
		
		PayHelper.startPay(this, productId, payType);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {

		// All five options send payType "1"; only productId changes (111, 144, 145, 146, 154).
		case R.id.btn_option1:
			productId = "111";
			payType = "1";
			startPayment();
			break;
			
		case R.id.layout_option2:
			productId = "144";
			payType = "1";
			startPayment();
			break;
			
		case R.id.layout_option3:
			productId = "145";
			payType = "1";
			startPayment();
			break;
			
		case R.id.layout_option4:
			productId = "146";
			payType = "1";
			startPayment();
			break;
			
		case R.id.layout_option5:
			productId = "154";
			payType = "1";
			startPayment();
			break;
			
		case R.id.hidden_left:
			this.finish();
			break;
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {

		// Stops the scroller before the superclass tears down the activity.
		scrollText.stopScroll();
		super.onDestroy();
	}
}
