/*
 * Runs a three-tab profile completion screen: basic details (eight fields), personality and hobby
 * checkboxes, and detailed details (twelve fields). onCreate fills every view from the cached
 * UserInfo, restores checkbox selections, and opens the basic tab. Fill counters drive the tab
 * headers, the done-button backgrounds, and which tabs onClick lets the user open. On save,
 * displayed labels are turned back into numeric codes and sent in UpdateInfo requests through
 * HttpTask. submitProfile reuses the basicInfoQuery that saveBasicInfo last built, so the order of
 * those calls decides what basic data goes out.
 */
package com.example.ailpro.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.ailpro.R;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.AppUtils;
import com.example.ailpro.util.LabelMapper;
import com.example.ailpro.util.ProfileUtil;
import com.example.ailpro.util.ToastUtil;
import com.example.ailpro.view.CityDataLoader;

import cn.txplay.util.HttpTask;
import cn.txplay.util.Logger;
import cn.txplay.util.SignUtil;

import java.util.HashMap;
import java.util.Iterator;

/**
 * Acts as the click handler for the back button, the three tab headers and the save view, all
 * dispatched by view id in onClick.
 */
public class Info_WczlActivity extends Activity implements View.OnClickListener {
	public static int PROVINCE_TAB = 10;
	public static int CITY_TAB = 11;
	public static int COUNTY_TAB = 12;
	LinearLayout basicLayout;
	TextView birthdayView;
	TextView liveLocationView;
	TextView yearView;
	TextView constellationView;
	TextView heightView;
	TextView weightView;
	TextView bloodTypeView;
	TextView nicknameView;
	String nickname;
	String birthday;
	String year;
	String constellation;
	String liveLocation;
	String height;
	String weight;
	String bloodType;
	CheckBox traitBox1;// 个性
	CheckBox traitBox2;
	CheckBox traitBox3;
	CheckBox traitBox4;
	CheckBox traitBox5;
	CheckBox traitBox6;
	CheckBox traitBox7;
	CheckBox traitBox8;
	CheckBox traitBox9;// 个性
	View rootView;
	CheckBox hobbyBox18;// 兴趣
	CheckBox hobbyBox19;
	CheckBox hobbyBox20;
	String sex;
	TextView submitButton;
	TextView personalDoneView;
	LinearLayout schoolRow;
	LinearLayout jobRow;
	LinearLayout incomeRow;
	LinearLayout charmRow;
	LinearLayout marriageRow;
	LinearLayout houseRow;
	LinearLayout yidiRow;

	LinearLayout lovesTypeRow;
	TextView schoolView;
	TextView schoolText;
	TextView jobView;
	TextView incomeView;
	TextView charmView;
	TextView marriageView;
	TextView houseView;
	TextView yidiView;

	LinearLayout closeRow;
	LinearLayout liveParentRow;
	LinearLayout kidRow;
	CheckBox traitBox10;// 个性
	CheckBox traitBox11;
	CheckBox traitBox12;
	CheckBox traitBox13;
	CheckBox traitBox14;
	CheckBox traitBox15;
	CheckBox traitBox16;
	CheckBox traitBox17;
	CheckBox traitBox18;
	CheckBox hobbyBox1;// 兴趣
	CheckBox hobbyBox2;
	CheckBox hobbyBox3;
	CheckBox hobbyBox4;
	CheckBox hobbyBox5;
	CheckBox hobbyBox6;
	CheckBox hobbyBox7;
	CheckBox hobbyBox8;
	CheckBox hobbyBox9;
	CheckBox hobbyBox10;
	CheckBox hobbyBox11;
	CheckBox hobbyBox12;
	CheckBox hobbyBox13;
	CheckBox hobbyBox14;
	CheckBox hobbyBox15;
	CheckBox hobbyBox16;
	CheckBox hobbyBox17;
	TextView tipView;
	LinearLayout tagRow;
	TextView lovesTypeView;
	TextView closeView;
	TextView liveParentView;
	TextView kidView;

	/**
	 * Starts empty and is rebuilt by saveBasicInfo; submitProfile concatenates whatever it holds
	 * at that moment, which is an empty string if saveBasicInfo has not run yet.
	 */
	StringBuffer basicInfoQuery = new StringBuffer();// 基本信息设置

	/**
	 * Stays null until submitProfile builds it, and is rebuilt on every submission that passes the
	 * 12-field check.
	 */
	StringBuffer personalInfoQuery;// 详细信息设置

	private ImageView backButton;
	private TextView titleView;
	private TextView basicHintView;

	private LinearLayout basicTab;
	private LinearLayout loveTab;
	private LinearLayout detailTab;

	private TextView basicTabText;
	private TextView loveTabText;
	private TextView detailTabText;
	private TextView basicCountView;
	TextView traitCountView;

	private TextView personalCountView;

	private View basicTabIndicator;
	private View loveTabIndicator;
	private View detailTabIndicator;

	private LinearLayout basicPanel;
	private LinearLayout lovePanel;
	private LinearLayout detailPanel;
	/**
	 * Number of non-placeholder basic fields, 0 to 8, recomputed by countBasicFilled; the value 8
	 * unlocks the love and detail tabs and the basic part of a save.
	 */
	int basicFilledCount;
	/**
	 * Either 0 or 1: set to 1 by toggleSpecial whenever selectedSpecials holds at least one entry,
	 * so it is a flag rather than a count.
	 */
	int loveFilled;
	/**
	 * Either 0 or 1: set by toggleHobby from whether selectedHobbies is empty; added to loveFilled
	 * to show the "x/2" progress.
	 */
	int traitFilled;

	/**
	 * Read by saveBasicInfo as live_province, live_city and live_county, in place of the location
	 * parts split into the UserInfo it receives.
	 */
	String nativeProvince;
	String nativeCity;
	String nativeCounty;

	/**
	 * Hometown overrides read by submitProfile; when either is empty the matching value from
	 * currentUser is sent instead.
	 */
	String nativeProvinceInput;
	String nativeCityInput;

	UserInfo currentUser;
	TextView basicDoneView;
	LinearLayout nicknameRow;
	LinearLayout birthdayRow;
	LinearLayout yearRow;
	LinearLayout liveLocationRow;
	LinearLayout constellationRow;
	LinearLayout heightRow;
	LinearLayout weightRow;
	/**
	 * Count of non-placeholder detail fields, 0 to 12; submitProfile only sends data when it
	 * equals 12.
	 */
	int personalFilledCount = 0;
	/**
	 * onCreate only reads this when it is non-empty, putting the text before the first '-' into
	 * schoolView.
	 */
	String initialCity = "";
	/**
	 * Set to true when the save view is clicked and back to false by onSaveFinished.
	 */
	boolean saving = false;
	/**
	 * Selected personality codes, each stored with key equal to value; for sex "2" the codes are
	 * shifted by specialOffset, so joinKeys sends the shifted numbers.
	 */
	@SuppressWarnings("rawtypes")
	HashMap selectedSpecials = new HashMap();
	/**
	 * Selected hobby codes 1 to 20, each stored with key equal to value, with no sex-dependent
	 * offset.
	 */
	@SuppressWarnings("rawtypes")
	HashMap selectedHobbies = new HashMap();

	/**
	 * Shared by the clickable rows of the basic tab, which initBasicFields wires up.
	 */
	private View.OnClickListener tagClickListener = new WheelPickerClickListener(
			this);

	@SuppressLint("HandlerLeak")
	Handler basicUpdateHandler = new ProfileMessageHandler(this);

	@SuppressLint("HandlerLeak")
	Handler basicLogHandler = new ProfileFieldHandler(this);
	/**
	 * Shift between checkbox number and stored personality code for sex "2": box 3 is stored as 3
	 * + 18 = 21, which matches the "21" or "3" test used when onCreate restores selections.
	 */
	int specialOffset = 18;
	/**
	 * One listener instance is attached to both the chk_1_* personality boxes and the chk_2_*
	 * hobby boxes.
	 */
	private CompoundButton.OnCheckedChangeListener traitCheckListener = new TraitCheckedListener(
			this);
	/**
	 * Shared by every row of the detail tab.
	 */
	private View.OnClickListener tagListener = new TagClickListener(this);

	/**
	 * Adds code i during the restore in onCreate, shifted for sex "2": i = 4 gives key 22,
	 * otherwise key 4. put overwrites, so restoring the same code twice still leaves one entry.
	 */
	private void selectSpecial(int i) {
		if (sex.equals("2")) {
			selectedSpecials.put(i + specialOffset, i + specialOffset);
		} else {
			selectedSpecials.put(i, i);
		}

	}

	// 女性的个性编号在界面编号上加 specialOffset
	static void toggleSpecial(Info_WczlActivity activity, int id,
			boolean checked) {
		// Adds or removes the code only when the map's current state requires it, so repeated
		// checks or unchecks of the same box change nothing. It then refreshes loveFilled, the
		// "x/2" counter and the love tab's done background. For example, checking box 5 with sex
		// "2" stores 23, and unchecking it removes 23.
		Logger.log(BaseActivity.TAG, "msex:--" + activity.sex);
		Logger.log(BaseActivity.TAG, "s:--" + id);
		Integer key = id;
		if (checked) {
			if (activity.sex.equals("2")) {
				if (!activity.selectedSpecials.containsKey(key.intValue()
						+ activity.specialOffset)) {
					activity.selectedSpecials.put(key.intValue()
							+ activity.specialOffset, key.intValue()
							+ activity.specialOffset);
				}
			} else if (!activity.selectedSpecials.containsKey(key)) {
				activity.selectedSpecials.put(key, key);
			}
		} else if (activity.sex.equals("2")) {
			if (activity.selectedSpecials.containsKey(key.intValue()
					+ activity.specialOffset)) {
				activity.selectedSpecials.remove(Integer.valueOf(key
						.intValue() + activity.specialOffset));
			}
		} else if (activity.selectedSpecials.containsKey(key)) {
			activity.selectedSpecials.remove(key);
		}
		Logger.log(BaseActivity.TAG, "gxsbuilder--"
				+ activity.selectedSpecials.toString());
		// Only emptiness matters: three selected traits and no hobbies gives loveFilled 1,
		// traitFilled 0 and the text "1/2".
		if (activity.selectedSpecials.size() > 0) {
			activity.loveFilled = 1;
		} else {
			activity.loveFilled = 0;
		}
		activity.traitCountView.setText(String.valueOf(activity.loveFilled
				+ activity.traitFilled)
				+ "/2");
		Logger.log(BaseActivity.TAG, "count:--" + activity.loveFilled);
		// The finished background needs at least one trait and at least one hobby; either set
		// being empty reverts it.
		if (activity.loveFilled == 1 && activity.traitFilled == 1) {
			activity.submitButton
					.setBackgroundResource(R.drawable.xppf_btn_finished_item);
		} else {
			activity.submitButton
					.setBackgroundResource(R.drawable.xppf_btn_unfinished_item);
		}
	}

	/**
	 * Static bridge that lets helper classes holding the activity run the private saveBasicInfo.
	 */
	static void requestSaveBasicInfo(Info_WczlActivity activity,
			UserInfo userinfo) {
		activity.saveBasicInfo(userinfo);
	}

	// 日期格式为 年-月-日
	static void applyBirthday(Info_WczlActivity activity, String date) {
		// Expects exactly year-month-day digits; fewer than three parts or non-numeric text makes
		// parseInt or the array index throw. For "1990-05-12", getYearsAgo gets 1990 and
		// getZodiacSign gets (5, 12). countBasicFilled then runs because birthday, year and
		// constellation are three of the eight counted fields.
		Logger.log(BaseActivity.TAG, "val----" + date);
		activity.yearView.setText(ProfileUtil.getYearsAgo(Integer
				.parseInt(date.split("-")[0])));
		activity.constellationView.setText(ProfileUtil.getZodiacSign(
				Integer.parseInt(date.split("-")[1]),
				Integer.parseInt(date.split("-")[2])));
		activity.birthdayView.setText(date);
		activity.countBasicFilled();
	}

	private void saveBasicInfo(UserInfo userinfo) {
		// A fresh buffer each call, so only the latest basic data is ever concatenated by
		// submitProfile.
		basicInfoQuery = new StringBuffer();
		// Only the nickname is URL-encoded; the other values are appended as they are.
		basicInfoQuery.append("nickname=" + Uri.encode(userinfo.getNickname())); // 昵称
		basicInfoQuery.append("&birthday=" + userinfo.getBirthday()); // 生日
		basicInfoQuery.append("&live_province=" + nativeProvince); // 省份
		basicInfoQuery.append("&live_city=" + nativeCity); // 城市
		basicInfoQuery.append("&live_county=" + nativeCounty); // 区
		basicInfoQuery.append("&height=" + userinfo.getHeight()); // 身高
		basicInfoQuery.append("&weight=" + userinfo.getWeight()); // 体重
		// Maps the letter shown in the UI to the server code: A→1, B→2, AB→3, O→4. Any other text,
		// such as a value that is already a code, is sent unchanged.
		String blood_type = userinfo.getBlood_type();
		if (blood_type.equals("A"))
			blood_type = "1";
		else if (blood_type.equals("B"))
			blood_type = "2";
		else if (blood_type.equals("AB"))
			blood_type = "3";
		else if (blood_type.equals("O"))
			blood_type = "4";
		basicInfoQuery.append("&blood_type=" + blood_type); // 血型
		Logger.log(BaseActivity.TAG, "stringBuffer：----" + basicInfoQuery.toString());

		// The session text is appended straight after the base URL with no separator added here.
		// The query goes through SignUtil.sign before being appended, and ProfileUpdateCallback
		// receives the response.
		new HttpTask(new ProfileUpdateCallback(this), this)
				.request("http://service.example/index.php?c=User&a=UpdateInfo"
						+ currentUser.getSession()
						+ "&"
						+ SignUtil.sign(basicInfoQuery.toString()));
	}

	/**
	 * Sends the comma-joined code lists as given, without SignUtil signing; ProfileClearCallback
	 * receives the response.
	 */
	final void submitSpecialHobby(String specialString, String hobbyString) {
		new HttpTask(new ProfileClearCallback(this), this)
				.request("http://service.example/index.php?c=User&a=UpdateInfo"
						+ currentUser.getSession() + "&special="
						+ specialString + "&hobby=" + hobbyString);
	}

	/**
	 * Iterates keys but appends the mapped values, which gives the same numbers because every put
	 * in this class uses key equal to value. The order follows HashMap iteration, not selection
	 * order. The trailing comma is trimmed, for example {3, 5} gives "3,5" in some order, and an
	 * empty map gives "". Any exception, such as a non-Integer value, is caught and "" is
	 * returned.
	 */
	static String joinKeys(@SuppressWarnings("rawtypes") HashMap m) {
		String s = "";
		try {
			String joined = "";
			@SuppressWarnings("rawtypes")
			Iterator iterator = m.keySet().iterator();
			while (iterator.hasNext()) {
				joined = joined
						+ ((Integer) m.get(iterator.next())).toString() + ",";
			}
			Logger.log(BaseActivity.TAG, "sbuilder--" + joined);
			return !joined.equals("") ? joined.substring(0,
					joined.length() - 1) : "";
		} catch (Exception e) {
		}
		return s;
	}

	@SuppressLint("ResourceAsColor")
	private void showBasicTab() {
		basicHintView.setVisibility(View.GONE);
		basicCountView.setTextColor(Color.parseColor("#ff7a7a"));
		basicTabIndicator.setBackgroundResource(R.color.btn_xppf_dl_tab);
		basicTabText.setTextColor(Color.parseColor("#ff7a7a"));
		basicTab.setBackgroundResource(R.color.btn_xppf_bj_tab);

		traitCountView.setTextColor(getResources().getColor(R.color.color_white));
		loveTabIndicator.setBackgroundResource(R.color.icon_xppf_indicator);
		loveTabText.setTextColor(getResources().getColor(R.color.color_pink_press));
		loveTab.setBackgroundResource(R.color.selector_btn_information);

		personalCountView.setTextColor(getResources().getColor(R.color.color_white));
		detailTabIndicator.setBackgroundResource(R.color.icon_xppf_indicator);
		detailTabText.setTextColor(getResources().getColor(R.color.color_pink_press));
		detailTab.setBackgroundResource(R.color.selector_btn_information);

		basicPanel.setVisibility(View.VISIBLE);
		lovePanel.setVisibility(View.GONE);
		detailPanel.setVisibility(View.GONE);
		tipView.setText("完善基本资料，即可无阻碍查看异性全部信息");
	}

	/**
	 * Same add-only-if-absent and remove-only-if-present logic as toggleSpecial, but without a sex
	 * offset, and it updates traitFilled instead of loveFilled.
	 */
	static void toggleHobby(Info_WczlActivity activity, int id,
			boolean checked) {
		Integer key = id;
		if (checked) {
			if (!activity.selectedHobbies.containsKey(key)) {
				activity.selectedHobbies.put(key, key);
			}
		} else if (activity.selectedHobbies.containsKey(key)) {
			activity.selectedHobbies.remove(key);
		}
		Logger.log(BaseActivity.TAG, "xqsbuilder--"
				+ activity.selectedHobbies.toString());
		if (activity.selectedHobbies.size() > 0) {
			activity.traitFilled = 1;
		} else {
			activity.traitFilled = 0;
		}
		Logger.log(BaseActivity.TAG, "count:--" + activity.traitFilled);
		// The counter shows loveFilled + traitFilled, so its only possible values are "0/2", "1/2"
		// and "2/2".
		activity.traitCountView.setText(String.valueOf(activity.loveFilled
				+ activity.traitFilled)
				+ "/2");
		if (activity.loveFilled == 1 && activity.traitFilled == 1) {
			activity.submitButton
					.setBackgroundResource(R.drawable.xppf_btn_finished_item);
		} else {
			activity.submitButton
					.setBackgroundResource(R.drawable.xppf_btn_unfinished_item);
		}
	}

	@SuppressLint("ResourceAsColor")
	final void showLoveTab() {
		basicHintView.setVisibility(View.GONE);
		traitCountView.setTextColor(Color.parseColor("#ff7a7a"));
		loveTabIndicator.setBackgroundResource(R.color.btn_xppf_dl_tab);
		loveTabText.setTextColor(Color.parseColor("#ff7a7a"));
		loveTab.setBackgroundResource(R.color.btn_xppf_bj_tab);
		personalCountView.setTextColor(getResources().getColor(R.color.color_white));
		detailTabIndicator.setBackgroundResource(R.color.icon_xppf_indicator);
		detailTabText.setTextColor(getResources().getColor(R.color.color_pink_press));
		detailTab.setBackgroundResource(R.color.selector_btn_information);

		basicCountView.setTextColor(getResources().getColor(R.color.color_white));
		basicTabIndicator.setBackgroundResource(R.color.icon_xppf_indicator);
		basicTabText.setTextColor(getResources().getColor(R.color.color_pink_press));
		basicTab.setBackgroundResource(R.color.selector_btn_information);
		basicPanel.setVisibility(View.GONE);
		lovePanel.setVisibility(View.VISIBLE);
		detailPanel.setVisibility(View.GONE);
		tipView.setText("选择个性爱好，快速建立个人印象标签");
	}

	/**
	 * The only tab switch that makes the save_upload view visible, so the save action in onClick
	 * is reachable only from the detail tab.
	 */
	final void showDetailTab() {
		basicHintView.setVisibility(View.VISIBLE);
		personalCountView.setTextColor(Color.parseColor("#ff7a7a"));
		detailTabIndicator.setBackgroundResource(R.color.btn_xppf_dl_tab);
		detailTabText.setTextColor(Color.parseColor("#ff7a7a"));
		detailTab.setBackgroundResource(R.color.btn_xppf_bj_tab);
		basicCountView.setTextColor(getResources().getColor(R.color.color_white));
		basicTabIndicator.setBackgroundResource(R.color.icon_xppf_indicator);
		basicTabText.setTextColor(getResources().getColor(R.color.color_pink_press));
		basicTab.setBackgroundResource(R.color.selector_btn_information);
		traitCountView.setTextColor(getResources().getColor(R.color.color_white));
		loveTabIndicator.setBackgroundResource(R.color.icon_xppf_indicator);
		loveTabText.setTextColor(getResources().getColor(R.color.color_pink_press));
		loveTab.setBackgroundResource(R.color.selector_btn_information);

		basicPanel.setVisibility(View.GONE);
		lovePanel.setVisibility(View.GONE);
		detailPanel.setVisibility(View.VISIBLE);
		tipView.setText("完善详细资料，让相遇从真诚相待开始");
	}

	/**
	 * Called from onCreate after the detail fields are filled. It finds the basic views inside
	 * rootView, wires the clickable rows to tagClickListener, and fills the views from
	 * currentUser. It starts an address load when a province is stored, then computes the first
	 * basic count.
	 */
	final void initBasicFields() {
		basicFilledCount = 0;

		basicDoneView = (TextView) rootView.findViewById(R.id.basic_done);
		basicDoneView.setBackgroundResource(R.drawable.xppf_btn_unfinished_item);
		basicDoneView.setOnClickListener(new BasicTabClickListener(this));

		nicknameRow = (LinearLayout) rootView.findViewById(R.id.info_wczl_typeLayout);
		nicknameRow.setOnClickListener(tagClickListener);
		birthdayView = (TextView) rootView.findViewById(R.id.birthday);

		birthdayRow = (LinearLayout) rootView.findViewById(R.id.info_wczl_birthLayout);
		birthdayRow.setOnClickListener(tagClickListener);
		liveLocationView = (TextView) rootView.findViewById(R.id.liveLocation);
		yearRow = (LinearLayout) rootView.findViewById(R.id.yearRow);
		yearView = (TextView) rootView.findViewById(R.id.year);
		constellationRow = (LinearLayout) rootView
				.findViewById(R.id.constellationRow);
		constellationView = (TextView) rootView.findViewById(R.id.constellation);
		heightRow = (LinearLayout) rootView.findViewById(R.id.info_wczl_livePLayout);
		heightRow.setOnClickListener(tagClickListener);
		heightView = (TextView) rootView.findViewById(R.id.height);
		weightRow = (LinearLayout) rootView.findViewById(R.id.info_wczl_liveCLayout);
		weightRow.setOnClickListener(tagClickListener);
		weightView = (TextView) rootView.findViewById(R.id.weight);

		basicLayout = (LinearLayout) rootView.findViewById(R.id.info_wczl_liveDLayout);
		basicLayout.setOnClickListener(tagClickListener);

		bloodTypeView = (TextView) rootView.findViewById(R.id.bloodType);
		liveLocationRow = (LinearLayout) rootView
				.findViewById(R.id.info_wczl_nativeybtn);
		liveLocationRow.setOnClickListener(tagClickListener);

		nicknameView = (TextView) rootView.findViewById(R.id.nickname);

		nicknameView.setText(currentUser.getNickname());

		birthdayView.setText(currentUser.getBirthday()); // 出生时间

		// Age text is derived only when a birthday exists; an empty birthday leaves the year view
		// blank and uncounted.
		if (!AppUtils.isEmpty(currentUser.getBirthday())) {
			yearView.setText(ProfileUtil.getYearsAgo(Integer
					.parseInt(currentUser.getBirthday().split("-")[0])));
		}

		String month = null;
		String day = null;

		// Month and day are read only when the split has enough parts, so a birthday of just a
		// year leaves the constellation blank.
		if (currentUser.getBirthday().split("-").length > 1) {
			month = currentUser.getBirthday().split("-")[1];
		}
		if (currentUser.getBirthday().split("-").length > 2) {
			day = currentUser.getBirthday().split("-")[2];
		}

		if (month != null && day != null) {
			// Drops a leading zero before parsing: "05" becomes "5". The check on the first
			// character keeps values such as "10" intact.
			if (month.substring(0, 1).equals("0"))
				month = month.replace("0", "");
			if (day.substring(0, 1).equals("0"))
				day = day.replace("0", "");

			// 星座
			constellationView
					.setText(ProfileUtil.getZodiacSign(Integer.parseInt(month),
							Integer.parseInt(day)));
		}

		// "0" means unset and shows blank; other values get a "cm" suffix. Heights above 200 are
		// blanked so they do not count as filled: "175" shows "175cm", and "210" shows "".
		heightView.setText(currentUser.getHeight().equals("0") ? ""
				: String.valueOf(currentUser.getHeight()) + "cm"); // 身高
		if (!AppUtils.isEmpty(currentUser.getHeight())
				&& Integer.parseInt(currentUser.getHeight()) > 200) {
			heightView.setText("");
		}
		// Same rule as height: "0" shows blank, otherwise the value is shown with a "kg" suffix.
		weightView.setText(currentUser.getWeight().equals("0") ? ""
				: String.valueOf(currentUser.getWeight()) + "kg"); // 体重

		// 血型
		String blood_type = currentUser.getBlood_type();
		// The translated letter in blood_type is only used for the "0" test below; the displayed
		// text is chosen again from the raw stored value.
		if (blood_type.equals("1"))
			blood_type = "A";
		else if (blood_type.equals("2"))
			blood_type = "B";
		else if (blood_type.equals("3"))
			blood_type = "AB";
		else if (blood_type.equals("4"))
			blood_type = "O";
		// Stored "0" gives blank; "1", "2", "3" and "4" give "A型", "B型", "AB型" and "O型". Any other
		// stored text is shown with "型" appended, so a stored "A" displays "A型", and onClick later
		// strips "型" before saveBasicInfo maps it to "1".
		bloodTypeView.setText(blood_type.equals("0") ? "" : String
				.valueOf(currentUser.getBlood_type()).equals("1") ? "A型"
				: String.valueOf(currentUser.getBlood_type()).equals("0") ? "A型"
						: String.valueOf(currentUser.getBlood_type()).equals(
								"2") ? "B型" : String.valueOf(
								currentUser.getBlood_type()).equals("3") ? "AB型"
								: String.valueOf(currentUser.getBlood_type())
										.equals("4") ? "O型" : String
										.valueOf(currentUser.getBlood_type())
										+ "型");

		// 居住地址
		Logger.log(BaseActivity.TAG, "--getLive_province--"
				+ currentUser.getLive_province());
		Logger.log(BaseActivity.TAG, "--getLive_city--" + currentUser.getLive_city());
		Logger.log(BaseActivity.TAG, "--getLive_county--" + currentUser.getLive_county());
		// The location text is not set here; a CityDataLoader is created with the stored province,
		// city and county and a callback bound to this activity, only when a province is present.
		if (!AppUtils.isEmpty(currentUser.getLive_province())) {
			String infoProvince = currentUser.getLive_province();
			String infoCity = currentUser.getLive_city();
			String infoCouny = currentUser.getLive_county();

			AddressSelectCallback onAddressListener = new AddressSelectCallback(this);

			new CityDataLoader(this, infoProvince, infoCity, infoCouny,
					onAddressListener);
		}
		// Runs once all synchronous fills are done; an empty location view at this point counts as
		// unfilled.
		countBasicFilled();
	}

	final void countBasicFilled() {
		// Reset first so each call is a full recount rather than an increment.
		basicFilledCount = 0;

		// Caches all eight displayed texts into the fields; a value counts only if it is non-empty
		// and differs from the placeholder "未选择".
		nickname = nicknameView.getText().toString();
		birthday = birthdayView.getText().toString();
		year = yearView.getText().toString();
		constellation = constellationView.getText().toString();
		liveLocation = liveLocationView.getText().toString();
		height = heightView.getText().toString();
		weight = weightView.getText().toString();
		bloodType = bloodTypeView.getText().toString();

		if (!AppUtils.isEmpty(nickname) && !nickname.equals("未选择"))
			basicFilledCount++;
		if (!AppUtils.isEmpty(birthday) && !birthday.equals("未选择"))
			basicFilledCount++;
		if (!AppUtils.isEmpty(year) && !year.equals("未选择"))
			basicFilledCount++;
		if (!AppUtils.isEmpty(constellation) && !constellation.equals("未选择"))
			basicFilledCount++;
		if (!AppUtils.isEmpty(liveLocation) && !liveLocation.equals("未选择"))
			basicFilledCount++;
		if (!AppUtils.isEmpty(height) && !height.equals("未选择"))
			basicFilledCount++;
		if (!AppUtils.isEmpty(weight) && !weight.equals("未选择"))
			basicFilledCount++;
		if (!AppUtils.isEmpty(bloodType) && !bloodType.equals("未选择"))
			basicFilledCount++;

		// For example, nickname, birthday, year and constellation set with the rest blank gives
		// "4/8" and the unfinished background; only 8 switches to the finished one.
		basicCountView.setText(String.valueOf(basicFilledCount) + "/8");

		if (basicFilledCount == 8)
			basicDoneView.setBackgroundResource(R.drawable.xppf_btn_finished_item);
		else
			basicDoneView
					.setBackgroundResource(R.drawable.xppf_btn_unfinished_item);
	}

	/**
	 * Counts the twelve detail texts with the same non-empty, non-"未选择" rule as the basic count.
	 * schoolView and schoolText are counted separately. For example, eleven filled gives "11/12"
	 * and keeps the unfinished background, which also blocks submitProfile.
	 */
	final void personalFilledCount() {
		personalFilledCount = 0;

		String school = schoolView.getText().toString();
		String schoolName = schoolText.getText().toString();
		String job = jobView.getText().toString();
		String income = incomeView.getText().toString();
		String charm = charmView.getText().toString();

		String marriage = marriageView.getText().toString();
		String house = houseView.getText().toString();
		String yidi = yidiView.getText().toString();

		String lovesType = lovesTypeView.getText().toString();
		String close = closeView.getText().toString();
		String liveParent = liveParentView.getText().toString();

		String kid = kidView.getText().toString();

		if (!AppUtils.isEmpty(school) && !school.equals("未选择"))
			personalFilledCount++;
		if (!AppUtils.isEmpty(schoolName) && !schoolName.equals("未选择"))
			personalFilledCount++;
		if (!AppUtils.isEmpty(job) && !job.equals("未选择"))
			personalFilledCount++;
		if (!AppUtils.isEmpty(income) && !income.equals("未选择"))
			personalFilledCount++;
		if (!AppUtils.isEmpty(charm) && !charm.equals("未选择"))
			personalFilledCount++;

		if (!AppUtils.isEmpty(marriage) && !marriage.equals("未选择"))
			personalFilledCount++;
		if (!AppUtils.isEmpty(house) && !house.equals("未选择"))
			personalFilledCount++;
		if (!AppUtils.isEmpty(yidi) && !yidi.equals("未选择"))
			personalFilledCount++;

		if (!AppUtils.isEmpty(lovesType) && !lovesType.equals("未选择"))
			personalFilledCount++;
		if (!AppUtils.isEmpty(close) && !close.equals("未选择"))
			personalFilledCount++;
		if (!AppUtils.isEmpty(liveParent) && !liveParent.equals("未选择"))
			personalFilledCount++;

		if (!AppUtils.isEmpty(kid) && !kid.equals("未选择"))
			personalFilledCount++;
		Logger.log(BaseActivity.TAG, "xxinfocount--" + personalFilledCount);
		personalCountView.setText(String.valueOf(personalFilledCount) + "/12");

		if (personalFilledCount == 12)
			personalDoneView
					.setBackgroundResource(R.drawable.xppf_btn_finished_item);
		else
			personalDoneView
					.setBackgroundResource(R.drawable.xppf_btn_unfinished_item);

	}

	/**
	 * Clears the saving flag; it is package-visible so response callbacks holding the activity can
	 * call it.
	 */
	final void onSaveFinished() {
		saving = false;
	}

	/**
	 * Proceeds only when all twelve detail fields are filled, otherwise it shows a toast and sends
	 * nothing. Each label is mapped back to its numeric code, and labels not in a table are passed
	 * through unchanged. For example, job "企业职工" becomes "4".
	 */
	public final void submitProfile() {
		if (personalFilledCount == 12) {
			UserInfo userinfo = new UserInfo();

			String school = schoolText.getText().toString();
			String job = jobView.getText().toString();
			String income = incomeView.getText().toString();
			String charm = charmView.getText().toString();

			String marriage = marriageView.getText().toString();
			String house = houseView.getText().toString();
			String yidi = yidiView.getText().toString();

			String lovesType = lovesTypeView.getText().toString();
			String close = closeView.getText().toString();
			String liveParent = liveParentView.getText().toString();

			String kid = kidView.getText().toString();

			// A non-empty typed hometown wins; an empty one falls back to the stored hometown.
			String nativePro = nativeProvinceInput;
			String nativeCity1 = nativeCityInput;
			if (AppUtils.isEmpty(nativeProvinceInput))
				nativePro = currentUser.getNative_province();

			if (AppUtils.isEmpty(nativeCityInput))
				nativeCity1 = currentUser.getNative_city();

			userinfo.setNative_province(nativePro); // 老家省份
			userinfo.setNative_city(nativeCity1); // 老家城市

			// The code comes from schoolText (field_school), not from schoolView.
			userinfo.setSchool(ProfileUtil.getEducationCode(school));

			userinfo.setJob(job.equals("在校学生") ? "1" : job.equals("现役军人") ? "2"
					: job.equals("私营业主") ? "3" : job.equals("企业职工") ? "4"
							: job.equals("政府机关/事业单位工作者") ? "5"
									: job.equals("农业劳动者") ? "6"
											: job.equals("自由职业者") ? "7" : job);

			userinfo.setIncome(ProfileUtil.getIncomeCode(income));
			userinfo.setMarriage(marriage.equals("未婚") ? "1"
					: marriage.equals("离异") ? "2"
							: marriage.equals("丧偶") ? "3" : marriage);
			userinfo.setHouse(house.equals("已购房") ? "1"
					: house.equals("与父母同住") ? "2" : house.equals("租房") ? "3"
							: house.equals("其他") ? "4" : house);
			userinfo.setYidi(yidi.equals("能") ? "1"
					: yidi.equals("看情况") ? "2" : yidi.equals("不能") ? "3"
							: yidi);
			// Only the first four characters of the displayed label are compared, so the label
			// must have at least four characters or substring throws.
			String loveTypeString = lovesType.substring(0, 4);

			// The code table depends on the cached user's sex: "1" uses codes 1 to 9, any other
			// value uses 10 to 18. For example, with sex "1", a label starting "善解人意" becomes "5",
			// and a label starting "温柔体贴" becomes "9".
			if (UserInfo.getInstance(this).getSex().equals("1")) {
				loveTypeString = loveTypeString
						.equals("成熟魅力") ? "1" : loveTypeString
						.equals("落落大方") ? "2" : loveTypeString
						.equals("眉清目秀") ? "3" : loveTypeString
						.equals("性感妩媚") ? "4" : loveTypeString
						.equals("善解人意") ? "5" : loveTypeString
						.equals("雍容华贵") ? "6" : loveTypeString
						.equals("活泼开朗") ? "7" : loveTypeString
						.equals("娇小可爱") ? "8" : loveTypeString
						.equals("温柔体贴") ? "9" : loveTypeString;
			} else {
				loveTypeString = loveTypeString
						.equals("温柔体贴") ? "10" : loveTypeString
						.equals("落落大方") ? "11" : loveTypeString
						.equals("稳重内敛") ? "12" : loveTypeString
						.equals("外表帅气") ? "13" : loveTypeString
						.equals("活泼开朗") ? "14" : loveTypeString
						.equals("幽默风趣") ? "15" : loveTypeString
						.equals("性格可爱") ? "16" : loveTypeString
						.equals("成熟魅力") ? "17" : loveTypeString
						.equals("运动阳光") ? "18" : loveTypeString;
			}

			userinfo.setLoves_type(loveTypeString);

			// close and live_parent share the three-way scheme used by yidi: the affirmative,
			// "看情况" and the negative map to 1, 2 and 3.
			userinfo.setClose(close.equals("能") ? "1"
					: close.equals("看情况") ? "2" : close.equals("不能") ? "3"
							: close);
			userinfo.setLive_parent(liveParent.equals("愿意") ? "1"
					: liveParent.equals("看情况") ? "2"
							: liveParent.equals("不愿意") ? "3" : liveParent);
			userinfo.setKid(kid.equals("想") ? "1" : kid.equals("不想") ? "2"
					: kid.equals("还没想好") ? "3" : kid);

			// Sixteen body-feature labels map to codes 1 to 16 in the order listed; any other text
			// is sent as it is.
			userinfo.setCharm(charm.equals("笑容") ? "1" : charm.equals("眉毛") ? "2"
					: charm.equals("眼睛") ? "3"
							: charm.equals("头发") ? "4"
									: charm.equals("鼻梁") ? "5"
											: charm.equals("嘴唇") ? "6"
													: charm.equals("牙齿") ? "7"
															: charm.equals("颈部") ? "8"
																	: charm.equals("耳朵") ? "9"
																			: charm.equals("手") ? "10"
																					: charm.equals("胳膊") ? "11"
																							: charm.equals("胸部") ? "12"
																									: charm.equals("腰部") ? "13"
																											: charm.equals("脚") ? "14"
																													: charm.equals("腿") ? "15"
																															: charm.equals("臀部") ? "16"
																																	: charm);

			// Field order here is the order the server receives them in; none of these values is
			// URL-encoded.
			personalInfoQuery = new StringBuffer();
			personalInfoQuery.append("native_province="
					+ userinfo.getNative_province());
			personalInfoQuery.append("&native_city="
					+ userinfo.getNative_city());
			personalInfoQuery.append("&school=" + userinfo.getSchool());
			personalInfoQuery.append("&job=" + userinfo.getJob());
			personalInfoQuery.append("&income=" + userinfo.getIncome());
			personalInfoQuery.append("&charm=" + userinfo.getCharm());
			personalInfoQuery.append("&marriage=" + userinfo.getMarriage());
			personalInfoQuery.append("&house=" + userinfo.getHouse());
			personalInfoQuery.append("&yidi=" + userinfo.getYidi());
			personalInfoQuery.append("&close=" + userinfo.getClose());
			personalInfoQuery.append("&loves_type=" + userinfo.getLoves_type());
			personalInfoQuery.append("&live_parent="
					+ userinfo.getLive_parent());
			personalInfoQuery.append("&kid=" + userinfo.getKid());
			Logger.log(BaseActivity.TAG, "stringBuffer：----" + personalInfoQuery.toString());

			// One signed request carries the session, the last basicInfoQuery, the joined specials
			// and hobbies, and the detail query. Because basicInfoQuery is only refreshed by
			// saveBasicInfo, the basic part reflects the latest basic save, or is empty if none
			// happened. ProfileSaveFinishCallback receives the response.
			new HttpTask(new ProfileSaveFinishCallback(this), this)
					.request("http://service.example/index.php?c=User&a=UpdateInfo"
							+ SignUtil.sign(currentUser.getSession() + "&"
									+ basicInfoQuery.toString() + "&&special="
									+ joinKeys(this.selectedSpecials) + "&hobby="
									+ joinKeys(this.selectedHobbies) + "&"
									+ personalInfoQuery.toString()));

		} else
			ToastUtil.show("请完善资料再提交");
	}

	/**
	 * Dispatches by view id: back, the three tab headers, and the save view.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.space_upload:
			finish();
			break;
		// The love tab opens only once all eight basic fields are filled.
		case R.id.love_upload:
			if (basicFilledCount == 8)
				showLoveTab();
			else
				ToastUtil.show("请先完善基本资料");
			break;
		case R.id.basic_upload:
			showBasicTab();
			break;
		// The detail tab needs both a trait and a hobby, and then a full basic tab; the toast
		// names whichever requirement fails first.
		case R.id.trait_upload:
			if (loveFilled == 1 && traitFilled == 1) {
				if (basicFilledCount == 8)
					showDetailTab();
				else
					ToastUtil.show("请先完善基本资料");
			} else
				ToastUtil.show("请先完善个性爱好资料");
			break;
		// Up to three requests go out in order: basic data if all eight fields are set, then
		// traits and hobbies if both are chosen, then submitProfile, which itself refuses unless
		// all twelve detail fields are set.
		case R.id.save_upload:
			saving = true;
			if (basicFilledCount == 8) {
				nickname = nicknameView.getText().toString();
				birthday = birthdayView.getText().toString();
				year = yearView.getText().toString();
				constellation = constellationView.getText().toString();
				liveLocation = liveLocationView.getText().toString();
				height = heightView.getText().toString();
				weight = weightView.getText().toString();
				bloodType = bloodTypeView.getText().toString();
				UserInfo userinfo = new UserInfo();
				userinfo.setNickname(nickname); // 昵称
				userinfo.setBirthday(birthday); // 生日
				// The location text is split on "-" into province, optional city and optional
				// county. For example, "A-B" sets only province and city.
				userinfo.setLive_province(liveLocation.split("-")[0]); // 省份
				if (liveLocation.split("-").length > 1)
					userinfo.setLive_city(liveLocation.split("-")[1]); // 城市
				if (liveLocation.split("-").length > 2)
					userinfo.setLive_county(liveLocation.split("-")[2]); // 区
				// Unit suffixes are stripped back to raw values: "175cm" becomes "175", and "A型"
				// becomes "A", which saveBasicInfo then maps to "1".
				userinfo.setHeight(height.replace("cm", "")); // 身高
				userinfo.setWeight(weight.replace("kg", "")); // 体重
				userinfo.setBlood_type(bloodType.replace("型", "")); // 血型
				saveBasicInfo(userinfo);
				Logger.log(BaseActivity.TAG, "count--" + basicFilledCount);
			}

			if (loveFilled == 1 && traitFilled == 1) {

				submitSpecialHobby(joinKeys(this.selectedSpecials),
						joinKeys(this.selectedHobbies));
			}
			submitProfile();

			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Inflated by hand so rootView can be kept for the later lookups in initBasicFields and
		// the checkbox setup.
		rootView = LayoutInflater.from(this).inflate(
				R.layout.dialog_add_information, null);
		currentUser = UserInfo.getInstance(this);
		setContentView(rootView);
		backButton = (ImageView) findViewById(R.id.space_upload);
		backButton.setOnClickListener(this);

		// Despite its field name this is the save_upload view; it routes to the save case in
		// onClick, and only showDetailTab makes it visible.
		basicHintView = (TextView) findViewById(R.id.save_upload);
		basicHintView.setOnClickListener(this);

		titleView = (TextView) findViewById(R.id.text_title_name);
		titleView.setText("完成资料");

		basicTab = (LinearLayout) findViewById(R.id.basic_upload);
		loveTab = (LinearLayout) findViewById(R.id.love_upload);
		detailTab = (LinearLayout) findViewById(R.id.trait_upload);

		basicCountView = (TextView) findViewById(R.id.basic_count);
		traitCountView = (TextView) findViewById(R.id.love_count);
		personalCountView = (TextView) findViewById(R.id.trait_count);

		basicTabText = (TextView) findViewById(R.id.basic_tip);
		loveTabText = (TextView) findViewById(R.id.love_tip);
		detailTabText = (TextView) findViewById(R.id.trait_tip);

		basicTabIndicator = findViewById(R.id.basic_different_line);
		loveTabIndicator = findViewById(R.id.love_different_line);
		detailTabIndicator = findViewById(R.id.trait_different_line);
		basicTab.setOnClickListener(this);
		loveTab.setOnClickListener(this);
		detailTab.setOnClickListener(this);

		basicPanel = (LinearLayout) findViewById(R.id.basic_information);
		lovePanel = (LinearLayout) findViewById(R.id.love_information);
		detailPanel = (LinearLayout) findViewById(R.id.trait_information);
		tipView = (TextView) findViewById(R.id.tip_text);

		personalDoneView = (TextView) rootView.findViewById(R.id.personal_done);
		personalDoneView
				.setBackgroundResource(R.drawable.xppf_btn_unfinished_item);
		personalDoneView.setOnClickListener(new SubmitClickListener(this));

		schoolRow = (LinearLayout) rootView.findViewById(R.id.schoolRow);
		schoolRow.setOnClickListener(tagListener);
		jobRow = (LinearLayout) rootView.findViewById(R.id.jobRow);
		jobRow.setOnClickListener(tagListener);
		incomeRow = (LinearLayout) rootView.findViewById(R.id.incomeRow);
		incomeRow.setOnClickListener(tagListener);
		charmRow = (LinearLayout) rootView.findViewById(R.id.charmRow);
		charmRow.setOnClickListener(tagListener);
		marriageRow = (LinearLayout) rootView.findViewById(R.id.marriageRow);
		marriageRow.setOnClickListener(tagListener);
		houseRow = (LinearLayout) rootView.findViewById(R.id.houseRow);
		houseRow.setOnClickListener(tagListener);
		yidiRow = (LinearLayout) rootView.findViewById(R.id.yidiRow);
		yidiRow.setOnClickListener(tagListener);
		lovesTypeRow = (LinearLayout) rootView.findViewById(R.id.lovesTypeRow);
		lovesTypeRow.setOnClickListener(tagListener);
		closeRow = (LinearLayout) rootView.findViewById(R.id.closeRow);
		closeRow.setOnClickListener(tagListener);
		liveParentRow = (LinearLayout) rootView.findViewById(R.id.liveParentRow);
		liveParentRow.setOnClickListener(tagListener);
		kidRow = (LinearLayout) rootView.findViewById(R.id.kidRow);
		kidRow.setOnClickListener(tagListener);
		tagRow = (LinearLayout) rootView.findViewById(R.id.tagRow);
		tagRow.setOnClickListener(tagListener);

		schoolView = (TextView) rootView.findViewById(R.id.school);

		schoolText = (TextView) rootView.findViewById(R.id.field_school);
		jobView = (TextView) rootView.findViewById(R.id.field_job);
		incomeView = (TextView) rootView.findViewById(R.id.income);

		charmView = (TextView) rootView.findViewById(R.id.field_charm);

		marriageView = (TextView) rootView.findViewById(R.id.marriage);
		houseView = (TextView) rootView.findViewById(R.id.house);
		yidiView = (TextView) rootView.findViewById(R.id.yidi);

		lovesTypeView = (TextView) rootView.findViewById(R.id.loves_type);
		closeView = (TextView) rootView.findViewById(R.id.close);
		liveParentView = (TextView) rootView.findViewById(R.id.live_parent);
		kidView = (TextView) rootView.findViewById(R.id.kid);

		// In each detail field the stored "0" means unset and shows blank, so the field is not
		// counted; other codes are turned into labels.
		schoolText
				.setText(currentUser.getSchool().equals("0") ? "" : LabelMapper
						.getEducationLabel(currentUser.getSchool()));
		jobView.setText(currentUser.getJob().equals("0") ? "" : LabelMapper
				.getJobLabel(currentUser.getJob()));
		incomeView
				.setText(currentUser.getIncome().equals("0") ? ""
						: LabelMapper.getIncomeLabel(currentUser.getIncome()));
		charmView
				.setText(currentUser.getCharm().equals("0") ? "" : LabelMapper
						.getBodyFeatureLabel(currentUser.getCharm()));
		marriageView.setText(currentUser.getMarriage().equals("0") ? ""
				: LabelMapper.getMaritalStatusLabel(currentUser.getMarriage()));
		// House labels are chosen inline: 1 to 4 map to the four labels, and any other stored
		// value is shown as it is.
		houseView.setText(currentUser.getHouse().equals("0") ? ""
				: currentUser.getHouse().equals("1") ? "已购房"
						: currentUser.getHouse().equals("0") ? "已购房"
								: currentUser.getHouse().equals("2") ? "与父母同住"
										: currentUser.getHouse().equals("3") ? "租房"
												: currentUser.getHouse()
														.equals("4") ? "其他"
														: currentUser.getHouse());
		yidiView.setText(currentUser.getYidi().equals("0") ? ""
				: LabelMapper.getAbilityLabel(currentUser.getYidi()));
		lovesTypeView.setText(currentUser.getLoves_type().equals("0") ? ""
				: LabelMapper.getCharacterLabel(currentUser.getLoves_type()));

		closeView.setText(currentUser.getClose().equals("0") ? ""
				: currentUser.getClose().equals("1") ? "能"
						: currentUser.getClose().equals("0") ? "能"
								: currentUser.getClose().equals("2") ? "看情况"
										: currentUser.getClose().equals("3") ? "不能"
												: currentUser.getClose());
		liveParentView.setText(currentUser.getLive_parent().equals("0") ? ""
				: LabelMapper.getWillingnessLabel(currentUser.getLive_parent()));
		kidView.setText(currentUser.getKid().equals("0") ? "" : LabelMapper
				.getDesireLabel(currentUser.getKid()));

		// Only a non-empty initialCity is used, and only the part before the first '-', so "P-C"
		// puts "P" into schoolView.
		if (!AppUtils.isEmpty(initialCity)) {
			String provinceName = initialCity.split("-")[0];
			schoolView.setText(provinceName);
		}

		// Must run after all detail views are filled so the first "x/12" reflects stored data;
		// initBasicFields follows and does the same for the basic tab.
		personalFilledCount();
		initBasicFields();

		int i = 0;

		// Read before any checkbox is wired or restored, because selectSpecial and toggleSpecial
		// both branch on it.
		sex = currentUser.getSex();
		traitBox1 = (CheckBox) rootView.findViewById(R.id.chk_1_1);
		// Listeners are attached before the restore loops below, so setChecked(true) on an
		// unchecked box there also triggers traitCheckListener.
		traitBox1.setOnCheckedChangeListener(traitCheckListener);
		traitBox2 = (CheckBox) rootView.findViewById(R.id.chk_1_2);
		traitBox2.setOnCheckedChangeListener(traitCheckListener);
		traitBox3 = (CheckBox) rootView.findViewById(R.id.chk_1_3);
		traitBox3.setOnCheckedChangeListener(traitCheckListener);
		traitBox4 = (CheckBox) rootView.findViewById(R.id.chk_1_4);
		traitBox4.setOnCheckedChangeListener(traitCheckListener);
		traitBox5 = (CheckBox) rootView.findViewById(R.id.chk_1_5);
		traitBox5.setOnCheckedChangeListener(traitCheckListener);
		traitBox6 = (CheckBox) rootView.findViewById(R.id.chk_1_6);
		traitBox6.setOnCheckedChangeListener(traitCheckListener);
		traitBox7 = (CheckBox) rootView.findViewById(R.id.chk_1_7);
		traitBox7.setOnCheckedChangeListener(traitCheckListener);
		traitBox8 = (CheckBox) rootView.findViewById(R.id.chk_1_8);
		traitBox8.setOnCheckedChangeListener(traitCheckListener);
		traitBox9 = (CheckBox) rootView.findViewById(R.id.chk_1_9);
		traitBox9.setOnCheckedChangeListener(traitCheckListener);

		traitBox10 = (CheckBox) rootView.findViewById(R.id.chk_1_10);
		traitBox10.setOnCheckedChangeListener(traitCheckListener);
		traitBox11 = (CheckBox) rootView.findViewById(R.id.chk_1_11);
		traitBox11.setOnCheckedChangeListener(traitCheckListener);
		traitBox12 = (CheckBox) rootView.findViewById(R.id.chk_1_12);
		traitBox12.setOnCheckedChangeListener(traitCheckListener);
		traitBox13 = (CheckBox) rootView.findViewById(R.id.chk_1_13);
		traitBox13.setOnCheckedChangeListener(traitCheckListener);
		traitBox14 = (CheckBox) rootView.findViewById(R.id.chk_1_14);
		traitBox14.setOnCheckedChangeListener(traitCheckListener);
		traitBox15 = (CheckBox) rootView.findViewById(R.id.chk_1_15);
		traitBox15.setOnCheckedChangeListener(traitCheckListener);
		traitBox16 = (CheckBox) rootView.findViewById(R.id.chk_1_16);
		traitBox16.setOnCheckedChangeListener(traitCheckListener);
		traitBox17 = (CheckBox) rootView.findViewById(R.id.chk_1_17);
		traitBox17.setOnCheckedChangeListener(traitCheckListener);
		traitBox18 = (CheckBox) rootView.findViewById(R.id.chk_1_18);
		traitBox18.setOnCheckedChangeListener(traitCheckListener);
		submitButton = (TextView) rootView.findViewById(R.id.love_done);
		submitButton.setBackgroundResource(R.drawable.xppf_btn_unfinished_item);
		// The love tab's done button starts unfinished; toggleSpecial and toggleHobby switch its
		// background later.
		submitButton.setOnClickListener(new LoveDoneClickListener(this));

		hobbyBox1 = (CheckBox) rootView.findViewById(R.id.chk_2_1);
		hobbyBox1.setOnCheckedChangeListener(traitCheckListener);
		hobbyBox2 = (CheckBox) rootView.findViewById(R.id.chk_2_2);
		hobbyBox2.setOnCheckedChangeListener(traitCheckListener);
		hobbyBox3 = (CheckBox) rootView.findViewById(R.id.chk_2_3);
		hobbyBox3.setOnCheckedChangeListener(traitCheckListener);
		hobbyBox4 = (CheckBox) rootView.findViewById(R.id.chk_2_4);
		hobbyBox4.setOnCheckedChangeListener(traitCheckListener);
		hobbyBox5 = (CheckBox) rootView.findViewById(R.id.chk_2_5);
		hobbyBox5.setOnCheckedChangeListener(traitCheckListener);
		hobbyBox6 = (CheckBox) rootView.findViewById(R.id.chk_2_6);
		hobbyBox6.setOnCheckedChangeListener(traitCheckListener);
		hobbyBox7 = (CheckBox) rootView.findViewById(R.id.chk_2_7);
		hobbyBox7.setOnCheckedChangeListener(traitCheckListener);
		hobbyBox8 = (CheckBox) rootView.findViewById(R.id.chk_2_8);
		hobbyBox8.setOnCheckedChangeListener(traitCheckListener);
		hobbyBox9 = (CheckBox) rootView.findViewById(R.id.chk_2_9);
		hobbyBox9.setOnCheckedChangeListener(traitCheckListener);

		hobbyBox10 = (CheckBox) rootView.findViewById(R.id.chk_2_10);
		hobbyBox10.setOnCheckedChangeListener(traitCheckListener);
		hobbyBox11 = (CheckBox) rootView.findViewById(R.id.chk_2_11);
		hobbyBox11.setOnCheckedChangeListener(traitCheckListener);
		hobbyBox12 = (CheckBox) rootView.findViewById(R.id.chk_2_12);
		hobbyBox12.setOnCheckedChangeListener(traitCheckListener);
		hobbyBox13 = (CheckBox) rootView.findViewById(R.id.chk_2_13);
		hobbyBox13.setOnCheckedChangeListener(traitCheckListener);
		hobbyBox14 = (CheckBox) rootView.findViewById(R.id.chk_2_14);
		hobbyBox14.setOnCheckedChangeListener(traitCheckListener);
		hobbyBox15 = (CheckBox) rootView.findViewById(R.id.chk_2_15);
		hobbyBox15.setOnCheckedChangeListener(traitCheckListener);

		hobbyBox11 = (CheckBox) rootView.findViewById(R.id.chk_2_11);
		hobbyBox11.setOnCheckedChangeListener(traitCheckListener);
		hobbyBox12 = (CheckBox) rootView.findViewById(R.id.chk_2_12);
		hobbyBox12.setOnCheckedChangeListener(traitCheckListener);
		hobbyBox13 = (CheckBox) rootView.findViewById(R.id.chk_2_13);
		hobbyBox13.setOnCheckedChangeListener(traitCheckListener);
		hobbyBox14 = (CheckBox) rootView.findViewById(R.id.chk_2_14);
		hobbyBox14.setOnCheckedChangeListener(traitCheckListener);
		hobbyBox15 = (CheckBox) rootView.findViewById(R.id.chk_2_15);
		hobbyBox15.setOnCheckedChangeListener(traitCheckListener);
		hobbyBox16 = (CheckBox) rootView.findViewById(R.id.chk_2_16);
		hobbyBox16.setOnCheckedChangeListener(traitCheckListener);
		hobbyBox17 = (CheckBox) rootView.findViewById(R.id.chk_2_17);
		hobbyBox17.setOnCheckedChangeListener(traitCheckListener);

		hobbyBox18 = (CheckBox) rootView.findViewById(R.id.chk_2_18);
		hobbyBox18.setOnCheckedChangeListener(traitCheckListener);
		hobbyBox19 = (CheckBox) rootView.findViewById(R.id.chk_2_19);
		hobbyBox19.setOnCheckedChangeListener(traitCheckListener);

		hobbyBox20 = (CheckBox) rootView.findViewById(R.id.chk_2_20);
		hobbyBox20.setOnCheckedChangeListener(traitCheckListener);
		// Stored hobbies are a comma list such as "2,15", which checks boxes 2 and 15 and puts
		// codes 2 and 15. An empty string splits to one empty element, so the isEmpty test is what
		// skips the restore.
		String[] info = currentUser.getHobby().split(",");
		if (info.length <= 0 || AppUtils.isEmpty(currentUser.getHobby())) {
		} else {
			for (i = 0; i < info.length; i++) {
				if (info[i].equals("1")) {
					hobbyBox1.setChecked(true);
					// The explicit put keeps the map correct whatever the listener does; a second
					// put of the same code leaves one entry.
					selectedHobbies.put(1, 1);
				}
				if (info[i].equals("2")) {
					hobbyBox2.setChecked(true);
					selectedHobbies.put(2, 2);
				}
				if (info[i].equals("3")) {
					hobbyBox3.setChecked(true);
					selectedHobbies.put(3, 3);
				}
				if (info[i].equals("4")) {
					hobbyBox4.setChecked(true);
					selectedHobbies.put(4, 4);
				}
				if (info[i].equals("5")) {
					hobbyBox5.setChecked(true);
					selectedHobbies.put(5, 5);
				}
				if (info[i].equals("6")) {
					hobbyBox6.setChecked(true);
					selectedHobbies.put(6, 6);
				}
				if (info[i].equals("7")) {
					hobbyBox7.setChecked(true);
					selectedHobbies.put(7, 7);
				}
				if (info[i].equals("8")) {
					hobbyBox8.setChecked(true);
					selectedHobbies.put(8, 8);
				}
				if (info[i].equals("9")) {
					hobbyBox9.setChecked(true);
					selectedHobbies.put(9, 9);
				}
				if (info[i].equals("10")) {
					hobbyBox10.setChecked(true);
					selectedHobbies.put(10, 10);
				}
				if (info[i].equals("11")) {
					hobbyBox11.setChecked(true);
					selectedHobbies.put(11, 11);
				}
				if (info[i].equals("12")) {
					hobbyBox12.setChecked(true);
					selectedHobbies.put(12, 12);
				}
				if (info[i].equals("13")) {
					hobbyBox13.setChecked(true);
					selectedHobbies.put(13, 13);
				}
				if (info[i].equals("14")) {
					hobbyBox14.setChecked(true);
					selectedHobbies.put(14, 14);
				}
				if (info[i].equals("15")) {
					hobbyBox15.setChecked(true);
					selectedHobbies.put(15, 15);
				}
				if (info[i].equals("16")) {
					hobbyBox16.setChecked(true);
					selectedHobbies.put(16, 16);
				}
				if (info[i].equals("17")) {
					hobbyBox17.setChecked(true);
					selectedHobbies.put(17, 17);
				}

				if (info[i].equals("18")) {
					hobbyBox18.setChecked(true);
					selectedHobbies.put(18, 18);
				}
				if (info[i].equals("19")) {
					hobbyBox19.setChecked(true);
					selectedHobbies.put(19, 19);
				}
				if (info[i].equals("20")) {
					hobbyBox20.setChecked(true);
					selectedHobbies.put(20, 20);
				}

			}
		}
		// Each box matches either its raw number or the number plus 18, so a stored "21" or "3"
		// both check box 3. selectSpecial then stores the code shifted for the current sex: 21 for
		// sex "2", 3 otherwise.
		info = currentUser.getSpecial().split(",");
		if (info.length > 0 && !AppUtils.isEmpty(currentUser.getSpecial())) {
			for (i = 0; i < info.length; i++) {
				if (info[i].equals("19") || info[i].equals("1")) {
					traitBox1.setChecked(true);
					selectSpecial(1);
				}
				if (info[i].equals("20") || info[i].equals("2")) {
					traitBox2.setChecked(true);
					selectSpecial(2);
				}
				if (info[i].equals("21") || info[i].equals("3")) {
					traitBox3.setChecked(true);
					selectSpecial(3);
				}
				if (info[i].equals("22") || info[i].equals("4")) {
					traitBox4.setChecked(true);
					selectSpecial(4);
				}
				if (info[i].equals("23") || info[i].equals("5")) {
					traitBox5.setChecked(true);
					selectSpecial(5);
				}
				if (info[i].equals("24") || info[i].equals("6")) {
					traitBox6.setChecked(true);
					selectSpecial(6);
				}
				if (info[i].equals("25") || info[i].equals("7")) {
					traitBox7.setChecked(true);
					selectSpecial(7);
				}
				if (info[i].equals("26") || info[i].equals("8")) {
					traitBox8.setChecked(true);
					selectSpecial(8);
				}
				if (info[i].equals("27") || info[i].equals("9")) {
					traitBox9.setChecked(true);
					selectSpecial(9);
				}
				if (info[i].equals("28") || info[i].equals("10")) {
					traitBox10.setChecked(true);
					selectSpecial(10);
				}

				if (info[i].equals("29") || info[i].equals("11")) {
					traitBox11.setChecked(true);
					selectSpecial(11);
				}
				if (info[i].equals("30") || info[i].equals("12")) {
					traitBox12.setChecked(true);
					selectSpecial(12);
				}
				if (info[i].equals("31") || info[i].equals("13")) {
					traitBox13.setChecked(true);
					selectSpecial(13);
				}
				if (info[i].equals("32") || info[i].equals("14")) {
					traitBox14.setChecked(true);
					selectSpecial(14);
				}
				if (info[i].equals("33") || info[i].equals("15")) {
					traitBox15.setChecked(true);
					selectSpecial(15);
				}

				if (info[i].equals("34") || info[i].equals("16")) {
					traitBox16.setChecked(true);
					selectSpecial(16);
				}
				if (info[i].equals("35") || info[i].equals("17")) {
					traitBox17.setChecked(true);
					selectSpecial(17);
				}
				if (info[i].equals("36") || info[i].equals("18")) {
					traitBox18.setChecked(true);
					selectSpecial(18);
				}

			}
		}

		// The same eighteen boxes show different labels by sex, so a box number means a different
		// trait for sex "2" than for any other value. This matches the offset used when storing
		// codes.
		if (sex.equals("2")) {
			traitBox1.setText("强势");
			traitBox2.setText("理智");
			traitBox3.setText("小资");
			traitBox4.setText("温柔");
			traitBox5.setText("爱心");
			traitBox6.setText("孝顺");
			traitBox7.setText("直爽");
			traitBox8.setText("顾家");

			traitBox9.setText("好强");

			traitBox10.setText("随和");
			traitBox11.setText("冷静");
			traitBox12.setText("可爱");
			traitBox13.setText("爱吃");
			traitBox14.setText("多愁善感");
			traitBox15.setText("好动");
			traitBox16.setText("善良");
			traitBox17.setText("贤惠");
			traitBox18.setText("宅");
		} else {
			traitBox1.setText("宅");
			traitBox2.setText("感性");
			traitBox3.setText("体贴");
			traitBox4.setText("憨厚");
			traitBox5.setText("稳重");
			traitBox6.setText("好强");
			traitBox7.setText("冷静");
			traitBox8.setText("温柔");
			traitBox9.setText("闷骚");
			traitBox10.setText("自我");
			traitBox11.setText("幽默");
			traitBox12.setText("正直");
			traitBox13.setText("讲义气");
			traitBox14.setText("孝顺");

			traitBox15.setText("勇敢");
			traitBox16.setText("有责任心");
			traitBox17.setText("好动");
			traitBox18.setText("随和");
		}

		// The screen always opens on the basic tab with the save view hidden.
		showBasicTab();
	}
}
