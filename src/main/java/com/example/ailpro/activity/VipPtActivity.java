/*
 * Sells the ordinary VIP tier. onCreate builds the header and five purchase options, formats two
 * promotional texts with spans around a date three days ahead, and starts two HttpTasks: the
 * power-status lookup for powerID 100 and the phone-fee list. Tapping an option stores productId
 * and payType in fields, and startPayment then records paytype "3" in preferences and passes both
 * values to PayHelper. onDestroy stops the vertical scroller.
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

import com.example.ailpro.R;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.AppUtils;
import com.example.ailpro.util.BitmapHelper;
import com.example.ailpro.util.PrefsHelper;
import com.example.ailpro.view.VerticalScrollTextView;

import cn.txplay.util.HttpTask;
import cn.txplay.util.SignUtil;

public class VipPtActivity extends BaseActivity implements View.OnClickListener {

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

	private TextView promoText;
	private TextView noticeText;
	private TextView phoneFeeText;
	VerticalScrollTextView scrollText;

	private ImageView bannerImage;

	/**
	 * Set by onClick just before startPayment reads them; both stay empty until an option is
	 * tapped.
	 */
	private String payType = "";
	private String productId = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.pt_vip_activity);
		// Any exception during view setup is swallowed, so later steps inside this block, such as
		// the power request and banner loading, are skipped without notice.
		try {

			this.headerLayout = (LinearLayout) this
					.findViewById(R.id.vip_title_bar);
			this.firstHintText = (TextView) this
					.findViewById(R.id.first_hint_text);
			this.secondHintText = (TextView) this
					.findViewById(R.id.second_hint_text);
			this.backButton = (ImageView) this.findViewById(R.id.hidden_left);
			this.hiddenRightIcon = (ImageView) this
					.findViewById(R.id.hidden_right);
			this.backButton.setOnClickListener(this);
			this.backButton.setImageResource(R.drawable.system_back_btn);
			this.hiddenRightIcon.setVisibility(View.GONE);
			this.titleView = (TextView) this.findViewById(R.id.title_text);
			this.titleView.setText("购买普通VIP服务");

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

			this.promoText = (TextView) this.findViewById(R.id.promo_text);
			this.noticeText = (TextView) this.findViewById(R.id.notice_text);

			// The span offsets below assume the fixed prefix is 3 characters and that every
			// getDateAfterThreeDays call returns a string of the same length.
			String promoTipText = "凡是在" + AppUtils.getDateAfterThreeDays()
					+ "前购买该服务，将有机会获得本司提供的3000元大奖，不要错过哦！";

			SpannableStringBuilder style = new SpannableStringBuilder(
					promoTipText);

			// 设置文字的前景色
			style.setSpan(new UnderlineSpan(), 3, AppUtils
					.getDateAfterThreeDays().length() + 3,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

			// Colours the "3000元大奖" segment: it starts 18 characters after the date ends and runs
			// 7 characters, so with a 10-character date the span is 31 to 38.
			style.setSpan(new ForegroundColorSpan(Color.parseColor("#ff7a7a")),
					AppUtils.getDateAfterThreeDays().length() + 21,
					AppUtils.getDateAfterThreeDays().length() + 28,
					Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

			promoText.setText(style);

			this.phoneFeeText = (TextView) this
					.findViewById(R.id.promo_phone_text);

			// The plain text is set first and then read back to build a second span whose
			// underline covers the date at the start, from 0 to the date length.
			phoneFeeText.setText(AppUtils.getDateAfterThreeDays()
					+ "前购买100送100元话费,免费享受明星待遇");
			SpannableStringBuilder style1 = new SpannableStringBuilder(
					phoneFeeText.getText().toString());
			// 日期加下划线
			style1.setSpan(new UnderlineSpan(), 0, AppUtils
					.getDateAfterThreeDays().length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			phoneFeeText.setText(style1);

			// powerID 100 identifies this tier's power query; VipZsActivity uses 101 with the same
			// endpoint.
			new HttpTask(new VipPtPowerCallback(this), this).execute(
					"http://app.sample-host.example/index.php?c=Payment&a=getPowerStat"
					+ SignUtil
							.sign(UserInfo.getInstance(this).getSession())
					+ "&powerID=100");

			scrollText = (VerticalScrollTextView) this
					.findViewById(R.id.pt_vip_text);

			bannerImage = (ImageView) this.findViewById(R.id.banner_img);
			// The placeholder bitmap is sized by converting 170 by 110 through dip2px.
			bannerImage.setImageBitmap(BitmapHelper.loadDefaultBitmap(this,
					dip2px(this, 170), dip2px(this, 110)));

		} catch (Exception e) {

		}

		// Placed outside the try block, so the phone-fee list is still requested when setup
		// throws.
		new HttpTask(new VipPtSentenceCallback(this), this).execute(
				"http://app.sample-host.example/index.php?c=Activity&a=GetPhoneFeeList"
				+ SignUtil.sign(UserInfo.getInstance(this).getSession()));
	}

	/**
	 * Writes paytype "3" before handing off, so it is stored before PayHelper starts;
	 * VipZsActivity writes "4" in the same place.
	 */
	private void startPayment() {

		PrefsHelper.putStringPref(this, "paytype", "3");

		PayHelper.startPay(this, productId, payType);
	}

	@Override
	public void onClick(View view) {

		switch (view.getId()) {

		// Every option uses payType "1" and differs only in productId (108, 141, 142, 152, 153).
		case R.id.btn_option1:
			productId = "108";
			payType = "1";
			startPayment();
			break;
			
		case R.id.layout_option2:
			productId = "141";
			payType = "1";
			startPayment();
			break;
			
		case R.id.layout_option3:
			productId = "142";
			payType = "1";
			startPayment();
			break;
			
		case R.id.layout_option4:
			productId = "152";
			payType = "1";
			startPayment();
			break;
			
		case R.id.layout_option5:
			productId = "153";
			payType = "1";
			startPayment();
			break;
			
		case R.id.hidden_left:
			this.finish();
			break;
		}
	}

	@Override
	protected void onDestroy() {

		// Stops the scroller before the activity is torn down, then asks the runtime for a garbage
		// collection.
		scrollText.stopScroll();

		System.gc();

		super.onDestroy();
	}
}
