package com.example.ailpro.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.txplay.util.HttpTask;
import cn.txplay.util.ParamUtil;

import com.example.ailpro.R;
import com.example.ailpro.common.AppState;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.AppUtils;
import com.example.ailpro.util.OptionUtil;
import com.example.ailpro.util.PrefsHelper;
import com.example.ailpro.util.SchoolUtil;
import com.example.ailpro.util.ToastUtil;
import com.example.ailpro.util.VipUtil;

/*
 * 搜索
 */
public class SearchActivity extends BaseActivity{

	UserInfo userInfo;
	String provinceId = "0";
	LinearLayout regionLayout,ageLayout; 
	TextView regionView,ageView,heightView,schoolView,faithView,marriageView,
	occupationView,carView,hobbyView,incomeView,propertyView;
	String regionText,ageRange,heightRange,schoolText,faithText,carText,propertyText;
	public static int optionCodeRegion = 2;
	public static int optionCodeAge = 3;
	public static int optionCodeHeight = 4;
	public static int optionCodeSchool = 5;
	public static int optionCodeFaith = 6;
	public static int optionCodeMarriage = 7;
	public static int optionCodeOccupation = 8;
	public static int optionCodeCar = 9;
	public static int optionCodeHobby = 20;
	public static int optionCodeIncome = 21;
	private View.OnClickListener clickListener = new SearchClickListener(SearchActivity.this);
	Handler handler = new SearchHandler(SearchActivity.this);

	static boolean checkPrivilege(SearchActivity activity, int value) {
		return value > 0 ? VipUtil.hasPermission(activity, VipUtil.SEARCH)
				: VipUtil.hasPermission(activity, VipUtil.SEARCH);
	}

	static void doSearch(SearchActivity activity) {
		activity.regionText = activity.regionView.getText().toString();
		PrefsHelper.putPref(activity, "szd", activity.regionText);
		PrefsHelper.putPref(activity, "provinceid", activity.provinceId);
		activity.ageRange = activity.ageView.getText().toString().replace("岁", "");
		activity.heightRange = activity.heightView.getText().toString().replace("cm", "");
		activity.schoolText = activity.schoolView.getText().toString();
		String income = activity.incomeView.getText().toString();
		String marriage = activity.marriageView.getText().toString();
		activity.faithText = activity.faithView.getText().toString();
		activity.carText = activity.carView.getText().toString();
		activity.propertyText = activity.propertyView.getText().toString();
		if (AppUtils.isEmpty(activity.regionText) && AppUtils.isEmpty(activity.ageRange)
				&& AppUtils.isEmpty(activity.heightRange) && AppUtils.isEmpty(activity.faithText)
				&& AppUtils.isEmpty(activity.carText) && AppUtils.isEmpty(activity.propertyText)
				&& AppUtils.isEmpty(activity.schoolText) && AppUtils.isEmpty(income) && AppUtils.isEmpty(marriage)) {
			ToastUtil.show("请最少选择一个条件搜索");
		} else {
			StringBuilder builder = new StringBuilder();
			if (!AppUtils.isEmpty(activity.regionText) && !activity.regionText.equals("不限")) {
				builder.append("&province=" + activity.provinceId);
			} else {
				builder.append("&province=0");
			}
			if (!AppUtils.isEmpty(activity.ageRange)) {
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
			if (!AppUtils.isEmpty(activity.faithText) && !activity.faithText.equals("不限")) {
				builder.append("&faith_id=" + OptionUtil.getOptionId(activity.faithText));
			} else {
				builder.append("&faith_id=0");
			}
			if (!AppUtils.isEmpty(activity.carText) && !activity.carText.equals("不限")) {
				builder.append("&faith_car=" + OptionUtil.getOptionId(activity.carText));
			} else {
				builder.append("&faith_car=0&");
			}
			if (!AppUtils.isEmpty(activity.propertyText) && !activity.propertyText.equals("不限")) {
				builder.append("&faith_property=" + OptionUtil.getOptionId(activity.propertyText));
			}
			if (!AppUtils.isEmpty(activity.schoolText) && !activity.schoolText.equals("不限")) {
				builder.append("&school_min=" + SchoolUtil.getSchoolId(activity.schoolText));
			} else {
				builder.append("&school_min=0");
			}
			// 去掉最后一个字符后拼接分页参数
			String params = builder.toString().substring(0, builder.toString().length() - 1)
					+ "&lever=1&page=";
			new HttpTask(new SearchUpdateCallback(activity), activity)
					.request("http://appup.datingapp.example/index.php?c=User&a=UpdateInfo"
					+ UserInfo.getInstance(activity).getSession() + ParamUtil.encode(builder.toString()));
			if (AppUtils.isNoLimit(activity.regionText) && AppUtils.isNoLimit(activity.ageRange)
					&& AppUtils.isNoLimit(activity.heightRange) && AppUtils.isNoLimit(activity.faithText)
					&& AppUtils.isNoLimit(activity.carText) && AppUtils.isNoLimit(activity.propertyText)
					&& AppUtils.isNoLimit(activity.schoolText)) {
				PrefsHelper.putPref(activity, "ail_search_result", "");
			} else {
				PrefsHelper.putPref(activity, "ail_search_result",
						"http://app.datingapp.example/index.php?c=User&a=UserListSearch"
						+ ParamUtil.encode(UserInfo.getInstance(activity).getSession() + "&" + params));
			}
			AppState.tabIndex = 1;
			Intent intent = new Intent(activity, TestMainActivity.class);
			if (Build.VERSION.SDK_INT >= 11) {
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			} else {
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			}
			activity.startActivity(intent);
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
		provinceId = PrefsHelper.getPref(this, "provinceid");
	}
}
