/*
 * Edits and saves partner-search conditions: province, age range, height range, minimum education
 * and minimum income. onCreate fills each text field from the cached UserInfo, showing "不限" for 0.
 * saveConditions reads the same fields back, turns each into query parameters, and sends them
 * signed to the update request with a loading dialog shown. Clicks go through
 * ZhengYouClickListener, and ZhengYouTextCallback receives the province text when a province is
 * set.
 */
package com.example.ailpro.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.txplay.util.HttpTask;
import cn.txplay.util.Logger;
import cn.txplay.util.SignUtil;
import com.example.ailpro.R;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.AppUtils;
import com.example.ailpro.util.ProfileUtil;
import com.example.ailpro.util.LabelMapper;
import com.example.ailpro.util.ToastUtil;
import com.example.ailpro.view.CityDataLoader;
import com.example.ailpro.view.LoadingDialogHelper;

/**
 * 征友条件
 * 
 */
public class ZhengYouActivity extends BaseActivity {

	private LinearLayout ageLayout;
	private ImageView backImage;
	private TextView saveText;
	private TextView titleText;
	private LinearLayout heightLayout;
	private LinearLayout incomeLayout;
	private LinearLayout provinceLayout;
	private LinearLayout schoolLayout;
	TextView ageText;
	TextView heightText;
	TextView incomeText;
	public static int optionTwo = 2;
	public static int optionThree = 3;
	public static int optionFour = 4;
	public static int optionFive = 5;
	public static int optionSix = 6;
	public static int optionSeven = 7;
	public static int optionEight = 8;
	public static int optionNine = 9;
	public static int optionTwenty = 20;
	public static int optionTwentyOne = 21;
	public static int optionEighty = 88;
	TextView provinceText;
	TextView schoolText;
	/**
	 * Province code sent on save; it starts as the user's stored province, and the text field
	 * shows only its label.
	 */
	String province = "";
	UserInfo userInfo;

	private View.OnClickListener clickListener = new ZhengYouClickListener(this);

	@SuppressLint("HandlerLeak")
	Handler handler = new ZhengYouHandler(this);

	// 收集所选条件并提交到服务器
	static void saveConditions(ZhengYouActivity activity) {
		// Values are read from the visible text fields, so they must keep the "min-max" display
		// form that onCreate writes.
		String provinceValue = activity.provinceText.getText().toString();
		// The unit suffix is dropped before splitting, so "20-30岁" becomes "20-30"; height does
		// the same with "cm".
		String ageValue = activity.ageText.getText().toString().replace("岁", "");
		String heightValue = activity.heightText.getText().toString().replace("cm", "");
		String schoolValue = activity.schoolText.getText().toString();
		String incomeValue = activity.incomeText.getText().toString();
		Logger.debug(BaseActivity.logTag, "szd:--" + provinceValue + "-" + activity.province);
		Logger.debug(BaseActivity.logTag, "nl:--" + ageValue + "-");
		Logger.debug(BaseActivity.logTag, "sg:--" + heightValue);
		// Only when all five fields are empty is a toast shown and nothing sent.
		if (AppUtils.isEmpty(provinceValue) && AppUtils.isEmpty(ageValue) && AppUtils.isEmpty(heightValue)
				&& AppUtils.isEmpty(schoolValue) && AppUtils.isEmpty(incomeValue)) {
			ToastUtil.show("请最少输入一个交友条件");
		} else {
			StringBuilder builder = new StringBuilder();
			// A chosen province sends the stored code from the province field; an empty or "不限"
			// province sends 0.
			if (!AppUtils.isEmpty(provinceValue) && !provinceValue.equals("不限"))
				builder.append("&province=" + activity.province);
			else
				builder.append("&province=0");
			// 年龄
			if (!AppUtils.isEmpty(ageValue)) {
				// Example: "不限-30" gives age_min=0 and age_max=30, while "20-不限" gives age_min=20
				// and age_max=0. Here 0 stands for no limit on either bound.
				String[] ages = ageValue.split("-");
				if (ages[0].equals("不限") && ages[1].equals("不限")) {
					builder.append("&age_min=0");
					builder.append("&age_max=0");
				} else if (ages[0].equals("不限")) {
					builder.append("&age_min=0");
					builder.append("&age_max=" + ages[1]);
				} else if (ages[1].equals("不限")) {
					builder.append("&age_min=" + ages[0]);
					builder.append("&age_max=0");
				} else {
					builder.append("&age_min=" + ages[0]);
					builder.append("&age_max=" + ages[1]);
				}
			} else {
				builder.append("&age_min=0");
				builder.append("&age_max=0");
			}
			// 身高
			if (!AppUtils.isEmpty(heightValue)) {
				// Same rules as age: "160-不限" becomes height_min=160 and height_max=0.
				String[] heights = heightValue.split("-");
				if (heights[0].equals("不限") && heights[1].equals("不限")) {
					builder.append("&height_min=0");
					builder.append("&height_max=0");
				} else if (heights[0].equals("不限")) {
					builder.append("&height_min=0");
					builder.append("&height_max=" + heights[1]);
				} else if (heights[1].equals("不限")) {
					builder.append("&height_min=" + heights[0]);
					builder.append("&height_max=0");
				} else {
					builder.append("&height_min=" + heights[0]);
					builder.append("&height_max=" + heights[1]);
				}
			} else {
				builder.append("&height_min=0");
				builder.append("&height_max=0");
			}
			//学历
			if (schoolValue.equals("不限"))
				builder.append("&school_min=0");
			else
				builder.append("&school_min=" + ProfileUtil.getEducationCode(schoolValue));
			//收入
			if (!AppUtils.isEmpty(incomeValue))
				builder.append("&income_min=" + ProfileUtil.getIncomeCode(incomeValue));
			// The parameters are logged unsigned; the signed form is what the request sends.
			Logger.info(BaseActivity.requestTag, "builder:--" + builder.toString());
			// Passing true lets the user cancel the loading dialog while the save request is
			// pending.
			LoadingDialogHelper.showLoadingWithCancel(activity, "拼命加载中...", true);
			// The session and the signed parameters are joined with "&"; ZhengYouLoginCallback
			// handles the response.
			new HttpTask(new ZhengYouLoginCallback(activity), activity)
					.execute("http://appup.matchmaker.example/index.php?c=User&a=UpdateInfo"
							+ UserInfo.getInstance(activity).getSession() + "&"
							+ SignUtil.sign(builder.toString()));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_zhengyou);
		userInfo = UserInfo.getInstance(this);
		// The province code is copied from UserInfo so that a save without changes sends the same
		// value back.
		province = userInfo.getProvince();
		provinceLayout = (LinearLayout) findViewById(R.id.layout_pro);
		provinceLayout.setOnClickListener(clickListener);
		provinceText = (TextView) findViewById(R.id.province_text);
		ageLayout = (LinearLayout) findViewById(R.id.layout_age);
		ageLayout.setOnClickListener(clickListener);
		ageText = (TextView) findViewById(R.id.age_text);
		heightLayout = (LinearLayout) findViewById(R.id.layout_height);
		heightLayout.setOnClickListener(clickListener);
		heightText = (TextView) findViewById(R.id.h_text);
		schoolLayout = (LinearLayout)findViewById(R.id.layout_xl);
		schoolLayout.setOnClickListener(clickListener);
		schoolText = (TextView)findViewById(R.id.s_text);
		incomeLayout = (LinearLayout) findViewById(R.id.layout_car);
		incomeLayout.setOnClickListener(clickListener);
		incomeText = (TextView) findViewById(R.id.income_text);
		backImage = (ImageView) findViewById(R.id.back_btn);
		saveText = (TextView) findViewById(R.id.text_back);
		backImage.setImageResource(R.drawable.back_icon);
		backImage.setOnClickListener(clickListener);
		saveText.setOnClickListener(clickListener);
		titleText = ((TextView) findViewById(R.id.title_text));
		titleText.setText("征友条件");
		saveText.setText("保存");
		provinceText.setText("");

		// Province "0" is shown as "不限". Any other code goes to CityDataLoader with the city and
		// county, and ZhengYouTextCallback fills in the text.
		if (userInfo.getProvince().equals("0"))
			provinceText.setText("不限");
		else {
			new CityDataLoader(this, userInfo.getProvince(),
					userInfo.getLive_city(), userInfo.getLive_county(),
					new ZhengYouTextCallback(this));
		}
		// 年龄
		if (userInfo.getAge_min().equals("0")
				&& userInfo.getAge_max().equals("0"))
			ageText.setText("不限-不限");
		else if (userInfo.getAge_min().equals("0"))
			ageText.setText("不限-" + userInfo.getAge_max());
		else if (userInfo.getAge_max().equals("0"))
			ageText.setText(userInfo.getAge_min() + "-" + "不限");
		else
			ageText.setText(userInfo.getAge_min() + "-" + userInfo.getAge_max()
					+ "岁");
		// 身高
		Logger.debug(BaseActivity.testTag,
				userInfo.getHeight_min() + "===" + userInfo.getHeight_max());
		// As with age, a bound of "0" shows as "不限", and "cm" is added only when both bounds are
		// set. Both forms parse back correctly in saveConditions.
		if (userInfo.getHeight_min().equals("0")
				&& userInfo.getHeight_max().equals("0"))
			heightText.setText("不限-不限");
		else if (userInfo.getHeight_min().equals("0"))
			heightText.setText("不限-" + userInfo.getHeight_max());
		else if (userInfo.getHeight_max().equals("0"))
			heightText.setText(userInfo.getHeight_min() + "-" + "不限");
		else
			heightText.setText(userInfo.getHeight_min() + "-"
					+ userInfo.getHeight_max() + "cm");
		
		//学历
		String school_min = userInfo.getSchool_min();
		// Codes "1" to "5" map to education labels, and "0" or any other code shows "不限", which
		// saveConditions sends back as school_min=0.
		schoolText.setText(school_min.equals("0")?"不限":school_min.equals("1")?"高中及中专":school_min.equals("2") ? "大专"
				: school_min.equals("3") ? "本科" : school_min.equals("4") ? "硕士及以上"
						: school_min.equals("5") ? "初中及以下" : "不限");
		//收入
		incomeText.setText(LabelMapper.getIncomeRangeLabel(userInfo.getIncome_min()).equals("0")?"不限":LabelMapper.getIncomeRangeLabel(userInfo.getIncome_min()));
	}
}
