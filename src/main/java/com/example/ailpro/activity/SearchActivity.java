/*
 * Search-criteria screen for filtering users. onCreate restores the last region from preferences
 * and wires the condition rows to one shared SearchClickListener, which is built with this
 * activity, as SearchHandler is. doSearch reads every criterion TextView and turns each choice
 * into a query parameter, with blank or "不限" becoming 0. It then sends a signed request, stores a
 * signed user-list search URL (or an empty string) under "ail_search_result", and restarts
 * TestMainActivity in a fresh task. The province id and region text are saved on each search so
 * the next visit starts from the same region.
 */
package com.example.ailpro.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.txplay.util.HttpTask;
import cn.txplay.util.SignUtil;

import com.example.ailpro.R;
import com.example.ailpro.options.Counter;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.AppUtils;
import com.example.ailpro.util.OptionDict;
import com.example.ailpro.util.PrefsHelper;
import com.example.ailpro.util.ProfileUtil;
import com.example.ailpro.util.ToastUtil;
import com.example.ailpro.util.PowerChecker;

/*
 * 搜索
 */
public class SearchActivity extends BaseActivity{

	UserInfo userInfo;
	/**
	 * Province code sent as the province parameter, where "0" means any province. onCreate
	 * overwrites it from the "provinceid" preference, and doSearch sends it only when the region
	 * text is neither blank nor 不限.
	 */
	String provinceId = "0";
	LinearLayout regionLayout,ageLayout,simpleLayout,advancedLayout; 
	TextView regionView,ageView,heightView,schoolView,faithView,marriageView,
	occupationView,carView,hobbyView,incomeView,propertyView;
	/**
	 * Snapshots of the criteria texts, taken by doSearch on each search; ageRange and heightRange
	 * have their unit suffixes removed so they hold plain "min-max" ranges.
	 */
	String regionText,ageRange,heightRange,schoolText,faithText,carText,propertyText;
	// picker codes: each picker answers SearchHandler with its code as what
	public static int ageMode = 2;
	public static int heightMode = 3;
	public static int REAL_NAME = 4;
	public static int HOUSE = 5;
	public static int CAR = 6;
	public static int EDUCATION = 7;
	public static int DISTANCE = 8;
	public static int PHOTO_COUNT = 9;
	public static int LOGIN_TIME = 20;
	public static int twoLevelOptions = 21;
	/**
	 * AGE and HEIGHT copy the values of ageMode and heightMode (2 and 3) when the class is
	 * initialised; assigning ageMode later would not change AGE, since an int field holds a copy.
	 */
	public static int AGE = ageMode;
	public static int HEIGHT = heightMode;
	/**
	 * One listener instance serves every row id wired in onCreate and receives this activity as
	 * its constructor argument.
	 */
	private View.OnClickListener clickListener = new SearchClickListener(SearchActivity.this);
	Handler handler = new SearchHandler(SearchActivity.this);

	/**
	 * Returns PowerChecker.checkPermission at LEVEL_8 for this activity; value does not change
	 * which level is checked.
	 */
	static boolean checkPrivilege(SearchActivity activity, int value) {
		return value > 0 ? PowerChecker.checkPermission(activity, PowerChecker.LEVEL_8)
				: PowerChecker.checkPermission(activity, PowerChecker.LEVEL_8);
	}

	/**
	 * Refuses the search with a toast when every criterion is empty. Otherwise it builds the
	 * parameter string, issues the request, stores the follow-up search URL and relaunches
	 * TestMainActivity. Region and province id are saved before the emptiness check, so they
	 * persist even when the search is refused.
	 */
	static void doSearch(SearchActivity activity) {
		activity.regionText = activity.regionView.getText().toString();
		PrefsHelper.putStringPref(activity, "szd", activity.regionText);
		PrefsHelper.putStringPref(activity, "provinceid", activity.provinceId);
		// replace removes every 岁 (and cm below), leaving only the range text with its dash for
		// the split further down.
		activity.ageRange = activity.ageView.getText().toString().replace("岁", "");
		activity.heightRange = activity.heightView.getText().toString().replace("cm", "");
		activity.schoolText = activity.schoolView.getText().toString();
		String income = activity.incomeView.getText().toString();
		String marriage = activity.marriageView.getText().toString();
		activity.faithText = activity.faithView.getText().toString();
		activity.carText = activity.carView.getText().toString();
		activity.propertyText = activity.propertyView.getText().toString();
		// Income and marriage count toward this at-least-one check but are not added as parameters
		// below.
		if (AppUtils.isEmpty(activity.regionText) && AppUtils.isEmpty(activity.ageRange)
				&& AppUtils.isEmpty(activity.heightRange) && AppUtils.isEmpty(activity.faithText)
				&& AppUtils.isEmpty(activity.carText) && AppUtils.isEmpty(activity.propertyText)
				&& AppUtils.isEmpty(activity.schoolText) && AppUtils.isEmpty(income) && AppUtils.isEmpty(marriage)) {
			ToastUtil.show("请最少选择一个条件搜索");
		} else {
			StringBuilder builder = new StringBuilder();
			// A non-blank region other than 不限 sends the stored provinceId; for example, a region
			// text of "不限" yields "&province=0".
			if (!AppUtils.isEmpty(activity.regionText) && !activity.regionText.equals("不限")) {
				builder.append("&province=" + activity.provinceId);
			} else {
				builder.append("&province=0");
			}
			if (!AppUtils.isEmpty(activity.ageRange)) {
				// The text must contain a dash so that ages[1] exists; each side is a number or
				// 不限, and 不限 maps to 0. For example, "不限-30" gives age_min=0&age_max=30, and
				// "25-不限" gives age_min=25&age_max=0.
				String[] ages = activity.ageRange.split("-");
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
			if (!AppUtils.isEmpty(activity.heightRange)) {
				// Same mapping as age: for example, "160-不限" gives height_min=160&height_max=0,
				// and a blank height sends both as 0.
				String[] heights = activity.heightRange.split("-");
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
			// Faith and car labels are turned into ids by OptionDict.getId; a blank or 不限 choice
			// sends 0 instead.
			if (!AppUtils.isEmpty(activity.faithText) && !activity.faithText.equals("不限")) {
				builder.append("&faith_id=" + OptionDict.getId(activity.faithText));
			} else {
				builder.append("&faith_id=0");
			}
			if (!AppUtils.isEmpty(activity.carText) && !activity.carText.equals("不限")) {
				builder.append("&faith_car=" + OptionDict.getId(activity.carText));
			} else {
				builder.append("&faith_car=0&");
			}
			// Property alone is left out of the string when it is blank or 不限, rather than being
			// sent as 0.
			if (!AppUtils.isEmpty(activity.propertyText) && !activity.propertyText.equals("不限")) {
				builder.append("&faith_property=" + OptionDict.getId(activity.propertyText));
			}
			if (!AppUtils.isEmpty(activity.schoolText) && !activity.schoolText.equals("不限")) {
				// Education is sent as a minimum level, using the code
				// ProfileUtil.getEducationCode returns for the chosen label.
				builder.append("&school_min=" + ProfileUtil.getEducationCode(activity.schoolText));
			} else {
				builder.append("&school_min=0");
			}
			// 拼接分页参数
			String params = builder.toString()
					+ "&lever=1&page=";
			// The request URL carries the session and SignUtil.sign applied to the criteria string
			// only; params, with its paging suffix, is used just for the search URL stored below.
			// SearchLoginCallback receives the result.
			new HttpTask(new SearchLoginCallback(activity), activity)
					.request("http://appup.datingapp.example/index.php?c=User&a=UpdateInfo"
					+ UserInfo.getInstance(activity).getSession() + SignUtil.sign(builder.toString()));
			// When every sent criterion is blank or 不限, an empty string is stored; otherwise the
			// stored URL ends with the signed session plus params, which ends in "page=" with no
			// value.
			if (AppUtils.isEmptyOrUnlimited(activity.regionText) && AppUtils.isEmptyOrUnlimited(activity.ageRange)
					&& AppUtils.isEmptyOrUnlimited(activity.heightRange) && AppUtils.isEmptyOrUnlimited(activity.faithText)
					&& AppUtils.isEmptyOrUnlimited(activity.carText) && AppUtils.isEmptyOrUnlimited(activity.propertyText)
					&& AppUtils.isEmptyOrUnlimited(activity.schoolText)) {
				PrefsHelper.putStringPref(activity, "ail_search_result", "");
			} else {
				PrefsHelper.putStringPref(activity, "ail_search_result",
						"http://app.datingapp.example/index.php?c=User&a=UserListSearch"
						+ SignUtil.sign(UserInfo.getInstance(activity).getSession() + "&" + params));
			}
			Counter.count = 1;
			Intent intent = new Intent(activity, TestMainActivity.class);
			// FLAG_ACTIVITY_CLEAR_TASK exists only from API 11, so older devices get NEW_TASK
			// alone; on newer ones the current task is replaced by a fresh TestMainActivity.
			if (Build.VERSION.SDK_INT >= 11) {
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			} else {
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			}
			activity.startActivity(intent);
			// finish matters mainly before API 11, where the task is not cleared and Back would
			// otherwise return to this form.
			activity.finish();
		}
	}

	static void openVip(SearchActivity activity) {
		activity.startActivity(new Intent(activity, VipPtActivity.class));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.searchpage);
		userInfo = UserInfo.getInstance(this);
		// Restores the province id from the last search so that it pairs with the region text read
		// from "szd" below.
		provinceId = PrefsHelper.getPref(this, "provinceid");
		// the rows' ids are the ones SearchClickListener switches on
		int[] rows = { R.id.back_btn, R.id.text_back, R.id.layout_faith, R.id.layout_xl, R.id.layout_age, R.id.layout_pro, R.id.layout_height,
				R.id.search_row1_faith, R.id.search_row2_property, R.id.search_row3_car, R.id.search_row4_marriage, R.id.search_row5_job, R.id.search_row6_hobby, R.id.view_more_conditions };
		for (int id : rows)
			findViewById(id).setOnClickListener(clickListener);
		simpleLayout = (LinearLayout) findViewById(R.id.simple_layout);
		advancedLayout = (LinearLayout) findViewById(R.id.advanced_layout);
		regionView = (TextView) findViewById(R.id.province_text);
		// "szd" is written by doSearch together with "provinceid", so the shown region and the
		// stored id stay in step.
		regionView.setText(PrefsHelper.getPref(this, "szd"));
		ageView = (TextView) findViewById(R.id.age_text);
		heightView = (TextView) findViewById(R.id.h_text);
		schoolView = (TextView) findViewById(R.id.s_text);
		faithView = (TextView) findViewById(R.id.text_faith);
		propertyView = (TextView) findViewById(R.id.text_property);
		carView = (TextView) findViewById(R.id.text_car);
		marriageView = (TextView) findViewById(R.id.marriage_text);
		occupationView = (TextView) findViewById(R.id.job_text);
		hobbyView = (TextView) findViewById(R.id.hobby_text);
		incomeView = (TextView) findViewById(R.id.income_text);
	}
}
