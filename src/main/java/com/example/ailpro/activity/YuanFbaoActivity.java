/*
 * Shows a purchase screen with five buy options, each bound to its own item id. A click stores the
 * chosen pay type and item id in fields, then startPay records a "paytype" preference and hands
 * both values to PayHelper. onCreate builds styled promotional text and fires two requests, one
 * for a power status with powerID 2 and one for a list, each handled by its own callback. The
 * views those callbacks may fill are left non-private so classes in this package can reach them.
 */
package com.example.ailpro.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.txplay.util.HttpTask;
import cn.txplay.util.SignUtil;
import com.example.ailpro.R;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.AppUtils;
import com.example.ailpro.util.PrefsHelper;
import com.example.ailpro.view.VerticalScrollTextView;

public class YuanFbaoActivity extends BaseActivity implements View.OnClickListener {
	private ImageView backButton;
	private ImageView titleRightImage;
	private TextView titleText;
	LinearLayout topLayout;
	TextView priceText;
	TextView benefitText;
	/**
	 * Pay type and item id are set by onClick just before startPay reads them, so both hold the
	 * last option tapped.
	 */
	private String payType = "";
	private String itemId = "";
	private Button buyOneButton;
	private LinearLayout buyTwoLayout;
	private LinearLayout buyThreeLayout;
	private LinearLayout buyFourLayout;
	private LinearLayout buyFiveLayout;
	VerticalScrollTextView scrollText;
	private TextView descriptionText;

	/**
	 * Writes "paytype" as "18" to preferences before starting payment, so the value is already
	 * stored when PayHelper.startPay runs.
	 */
	private void startPay() {
		PrefsHelper.putStringPref(this, "paytype", "18");
		PayHelper.startPay(this, this.itemId, this.payType);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_btn:
			finish();
			break;
		// All five options use pay type "1"; they differ only in the item id sent.
		case R.id.btn_one:
			payType = "1";
			itemId = "124";
			startPay();
			break;
		case R.id.btn_two:
			payType = "1";
			itemId = "147";
			startPay();
			break;
		case R.id.btn_three:
			payType = "1";
			itemId = "148";
			startPay();
			break;
		case R.id.btn_four:
			payType = "1";
			itemId = "155";
			startPay();
			break;
		case R.id.btn_five:
			payType = "1";
			itemId = "156";
			startPay();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_yuanfbao);
		topLayout = ((LinearLayout) findViewById(R.id.layout_top_bg));
		priceText = ((TextView) findViewById(R.id.yuanfenbao_num));
		benefitText = ((TextView) findViewById(R.id.text_prize));
		descriptionText = ((TextView) findViewById(R.id.tv_first_description));
		backButton = ((ImageView) findViewById(R.id.back_btn));
		titleRightImage = ((ImageView) findViewById(R.id.title_right_img));
		backButton.setOnClickListener(this);
		backButton.setImageResource(R.drawable.back_icon);
		titleRightImage.setVisibility(View.GONE);
		titleText = ((TextView) findViewById(R.id.title_text));
		titleText.setText("购买红人榜服务");
		TextView textView = (TextView) findViewById(R.id.first_fee_good);
		// The message is the three-character prefix, then the date from
		// AppUtils.getDateAfterThreeDays, then a fixed suffix. The span offsets below depend on
		// that layout.
		String str = "凡是在" + AppUtils.getDateAfterThreeDays()
				+ "前购买该服务，将有机会获得本司提供的3000元大奖，不要错过哦！";
		SpannableStringBuilder builder = new SpannableStringBuilder(
				str);
		// The underline covers the date alone: it starts after the three prefix characters and
		// spans the date's length. Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
		builder.setSpan(new UnderlineSpan(), 3,
				3 + AppUtils.getDateAfterThreeDays().length(), 33);
		// With L as the date length, 21+L to 28+L sits 18 to 25 characters past the date's end. In
		// the suffix, that is the seven characters "3000元大奖". Flag 34 is
		// Spanned.SPAN_EXCLUSIVE_INCLUSIVE.
		builder.setSpan(new ForegroundColorSpan(Color.parseColor("#ff7a7a")),
				21 + AppUtils.getDateAfterThreeDays().length(), 28 + AppUtils.getDateAfterThreeDays().length(), 34);
		textView.setText(builder);
		// The description keeps its layout text. Characters 4 to 7 and 8 to 11 are recoloured, so
		// that text must be at least 11 characters long.
		SpannableStringBuilder localSpannableStringBuilder4 = new SpannableStringBuilder(
				descriptionText.getText().toString());
		localSpannableStringBuilder4.setSpan(new ForegroundColorSpan(
				Color.parseColor("#ff7a7a")), 4, 7, 34);
		localSpannableStringBuilder4.setSpan(new ForegroundColorSpan(
				Color.parseColor("#ff7a7a")), 8, 11, 34);
		descriptionText.setText(localSpannableStringBuilder4);
		// Option one is a Button and options two to five are LinearLayouts; all five share this
		// activity as their click listener.
		buyOneButton = ((Button) findViewById(R.id.btn_one));
		buyOneButton.setOnClickListener(this);
		buyTwoLayout = ((LinearLayout) findViewById(R.id.btn_two));
		buyTwoLayout.setOnClickListener(this);
		buyThreeLayout = ((LinearLayout) findViewById(R.id.btn_three));
		buyThreeLayout.setOnClickListener(this);
		buyFourLayout = ((LinearLayout) findViewById(R.id.btn_four));
		buyFourLayout.setOnClickListener(this);
		buyFiveLayout = ((LinearLayout) findViewById(R.id.btn_five));
		buyFiveLayout.setOnClickListener(this);
		scrollText = ((VerticalScrollTextView)findViewById(R.id.buy_tip_tv));
		// The signed session and "&powerID=2" are appended to the request URL, and the response
		// goes to YuanFbaoPowerCallback.
		new HttpTask(new YuanFbaoPowerCallback(this), this)
				.execute("http://app.matchmaker.example/index.php?c=Payment&a=getPowerStat"
						+ SignUtil
								.sign(UserInfo.getInstance(this).getSession())
						+ "&powerID=2");
		// A second request, signed the same way, fetches a list whose response goes to
		// YuanFbaoListCallback. Its order relative to the first is not fixed.
		new HttpTask(new YuanFbaoListCallback(this), this)
				.execute("http://app.matchmaker.example/index.php?c=Activity&a=GetPhoneFeeList"
						+ SignUtil.sign(UserInfo.getInstance(this)
								.getSession()));
	}
}
