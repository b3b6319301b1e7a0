/*
 * Shows a grid of user search results under a filter panel that can be opened and closed, and
 * pages through those results from a signed server request. The filters are province, age range,
 * height range and four checkbox conditions. onCreate fills the filter labels from the current
 * user's saved preferences and sends the first, unfiltered request. The confirm button turns the
 * visible labels and checkboxes back into a query string stored in url, and hasFilter then chooses
 * which endpoint loadResults calls. Pull-to-refresh reloads page 0, while scrolling to the end and
 * stopping requests the next page with the same url; picker dialogs report back through handler.
 */
package com.example.ailpro.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.txplay.util.HttpTask;
import cn.txplay.util.Logger;
import cn.txplay.util.SignUtil;

import com.example.ailpro.R;
import com.example.ailpro.activity.BaseActivity;
import com.example.ailpro.activity.SearchActivity;
import com.example.ailpro.activity.VipPtActivity;
import com.example.ailpro.adapter.UserListAdapter3;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.AppUtils;
import com.example.ailpro.util.PowerChecker;
import com.example.ailpro.util.ToastUtil;
import com.example.ailpro.view.CityDataLoader;
import com.example.ailpro.view.GridViewWithHeaderAndFooter;
import com.example.ailpro.view.LoadingDialogHelper;
import com.example.ailpro.view.wheel.AddressPicker;
import com.example.ailpro.view.wheel.AgeHeightPickerDialog;

import java.util.ArrayList;
import java.util.List;

public class SearchFragmentActivity extends FragmentActivity implements
		OnRefreshListener, View.OnClickListener, OnScrollListener,
		android.widget.CompoundButton.OnCheckedChangeListener {
	private ImageView backgroundView;
	/**
	 * Receives the selections made in AddressPicker and AgeHeightPickerDialog, which are both
	 * constructed with it in onClick.
	 */
	Handler handler = new SearchHandler(this);
	private ImageView arrowView;
	private CheckBox faithCarCheckBox;
	private CheckBox faithPropertyCheckBox;
	private CheckBox schoolCheckBox;
	private View headerView;

	// With active filters the given search query only lacks the page number;
	// otherwise the default user list is requested.
	final void loadResults(String url) {
		String realUrl;
		// With filters, url must end in "&page=" so that appending page completes it, e.g. session
		// + "&age_min=20&age_max=30&lever=1&page=" plus 2; the whole string is signed together.
		if (hasFilter) {
			realUrl = "http://app.matchmaker.example/index.php?c=User&a=UserListSearch"
					+ SignUtil.sign(url + page);
		} else {

			// Without filters the url argument is ignored, and only the session and page number
			// are signed.
			realUrl = "http://app.matchmaker.example/index.php?c=User&a=UserListSearch2"
					+ SignUtil.sign(UserInfo.getInstance(this).getSession() + "&page=" + page);
		}
		HttpTask task = new HttpTask(new SearchResultCallback(this), this);
		task.execute(realUrl);
		// Stops the pull-to-refresh spinner as soon as the request is handed to HttpTask, not when
		// the response arrives.
		refreshLayout.setRefreshing(false);

	}

	/**
	 * Zero-based page index appended to every request; it is reset to 0 on refresh and on confirm,
	 * and incremented when the grid is scrolled to the end.
	 */
	int page = 0;
	/**
	 * Set by onScroll once the end of the grid is visible, and cleared by every
	 * onScrollStateChanged call.
	 */
	boolean canLoadMore = true;
	/**
	 * Session plus filter parameters ending in "&page=", built by the confirm button; it stays
	 * empty until a filter is first confirmed.
	 */
	String url = "";
	/**
	 * Only its size is read here, to decide between requesting another page and showing the
	 * end-of-list toast.
	 */
	List items = new ArrayList();

	/**
	 * Switches between the open panel (white background at 95% opacity, down arrow, title and
	 * confirm button shown) and the closed strip (transparent background, right arrow).
	 */
	private void toggleFilter() {

		if (filterPanel.getVisibility() == View.VISIBLE) {
			filterPanel.setVisibility(View.GONE);
			titleText.setVisibility(View.GONE);
			confirmButton.setVisibility(View.GONE);
			collapsedPanel.setVisibility(View.VISIBLE);
			backgroundView.setBackgroundColor(Color.parseColor("#00000000"));
			arrowView.setImageResource(R.drawable.arror_right);
		} else {
			filterPanel.setVisibility(View.VISIBLE);
			titleText.setVisibility(View.VISIBLE);
			confirmButton.setVisibility(View.VISIBLE);
			collapsedPanel.setVisibility(View.GONE);
			backgroundView.setBackgroundColor(Color.parseColor("#FFFFFF"));
			backgroundView.setAlpha(0.95f);
			arrowView.setImageResource(R.drawable.arrow_down);
		}
		// The checkboxes are cleared on every toggle, whether opening or closing, so checkbox
		// choices never carry over to the next time the panel opens; clearing a checked box also
		// fires onCheckedChanged.
		faithIdCheckBox.setChecked(false);
		faithPropertyCheckBox.setChecked(false);
		faithCarCheckBox.setChecked(false);
		schoolCheckBox.setChecked(false);

	}

	UserListAdapter3 adapter;
	SwipeRefreshLayout refreshLayout;
	Context context;
	LinearLayout footerLayout;
	private TextView titleText;
	private String heightValue;
	private String provinceValue;
	/**
	 * Chooses the filtered endpoint in loadResults; only the confirm button sets it, and onCreate
	 * forces it to false.
	 */
	boolean hasFilter = false;
	private String ageValue;
	/**
	 * Sent as &province; "0" counts as no province in refreshFilterState, and onCreate replaces it
	 * with the user's saved province.
	 */
	String provinceCode = "0";
	private LinearLayout collapsedPanel;
	private TextView confirmButton;
	private RelativeLayout toggleLayout;

	public static int MODE_20 = 20;
	public static int MODE_21 = 21;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_pendents);
		context = this;
		currentUser = UserInfo.getInstance(context);
		filterPanel = (LinearLayout) findViewById(R.id.filter_layout);
		toggleLayout = (RelativeLayout) findViewById(R.id.toggle_filter_layout);
		toggleLayout.setOnClickListener(this);
		confirmButton = (TextView) findViewById(R.id.filter_confirm_button);
		confirmButton.setOnClickListener(this);
		titleText = (TextView) findViewById(R.id.filter_title);
		collapsedPanel = (LinearLayout) findViewById(R.id.filter_collapsed_panel);
		arrowView = (ImageView) findViewById(R.id.filter_toggle_arrow);

		addressLayout = (LinearLayout) findViewById(R.id.address_layout);
		addressLayout.setOnClickListener(this);
		provinceText = (TextView) findViewById(R.id.address_text);

		ageLayout = (LinearLayout) findViewById(R.id.age_layout);
		ageLayout.setOnClickListener(this);
		ageText = (TextView) findViewById(R.id.age_text);
		heightLayout = (LinearLayout) findViewById(R.id.height_layout);
		heightLayout.setOnClickListener(this);
		heightText = (TextView) findViewById(R.id.height_text);

		faithIdLayout = (LinearLayout) findViewById(R.id.faith_id_layout);
		faithPropertyLayout = (LinearLayout) findViewById(R.id.faith_property_layout);
		faithCarLayout = (LinearLayout) findViewById(R.id.faith_car_layout);
		schoolLayout = (LinearLayout) findViewById(R.id.school_layout);
		schoolLayout.setOnClickListener(this);
		faithCarLayout.setOnClickListener(this);
		faithPropertyLayout.setOnClickListener(this);
		faithIdLayout.setOnClickListener(this);

		faithIdCheckBox = (CheckBox) findViewById(R.id.faith_id_check_box);
		faithPropertyCheckBox = (CheckBox) findViewById(R.id.faith_property_check_box);
		faithCarCheckBox = (CheckBox) findViewById(R.id.faith_car_check_box);
		schoolCheckBox = (CheckBox) findViewById(R.id.school_check_box);

		faithIdCheckBox.setOnCheckedChangeListener(this);
		faithPropertyCheckBox.setOnCheckedChangeListener(this);
		faithCarCheckBox.setOnCheckedChangeListener(this);
		schoolCheckBox.setOnCheckedChangeListener(this);

		gridView = (GridViewWithHeaderAndFooter) findViewById(R.id.gridview);
		gridView.setOnScrollListener(this);
		headerView = LayoutInflater.from(context).inflate(
				R.layout.header_remen_layout, null);

		gridView.addHeaderView(headerView);
		ImageView vipButton = (ImageView) headerView
				.findViewById(R.id.vip_button);
		vipButton.setOnClickListener(new SearchRemenClickListener(this));
		footerLayout = (LinearLayout) findViewById(R.id.footer_layout);
		footerLayout.setClickable(false);
		backgroundView = (ImageView) findViewById(R.id.background_image_view);
		refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
		refreshLayout.setColorScheme(R.color.app_purple, R.color.app_purple, R.color.app_purple, R.color.app_purple);
		refreshLayout.setOnRefreshListener(this);
		// The saved province is compared with "0" before the emptiness check; when a province is
		// set, CityDataLoader receives the saved province, city and county along with
		// SearchCallback.
		LoadingDialogHelper.showLoadingWithCancel(context, "加载中……", false);
		provinceCode = currentUser.getProvince();
		if (provinceCode.equals("0") || AppUtils.isEmpty(provinceCode)) {
			provinceText.setText("不限");
		} else {
			new CityDataLoader(this, currentUser.getProvince(),
					currentUser.getLive_city(), currentUser.getLive_county(),
					new SearchCallback(this));
		}
		// Builds the age label in the format the confirm button later parses: a "0" bound becomes
		// the unlimited placeholder on that side, e.g. min "0" and max "30" give "不限-30". Only a
		// full range gets the "岁" suffix, which is stripped again before parsing.
		if (currentUser.getAge_min().equals("0")
				&& currentUser.getAge_max().equals("0")) {
			ageText.setText("不限");
		} else if (currentUser.getAge_min().equals("0")) {
			ageText.setText("不限-" + currentUser.getAge_max());
		} else if (currentUser.getAge_max().equals("0")) {
			ageText.setText(currentUser.getAge_min() + "-不限");
		} else {
			ageText.setText(currentUser.getAge_min() + "-"
					+ currentUser.getAge_max() + "岁");
		}
		// Height follows the same rules as age, with "cm" as the suffix for a full range.
		if (currentUser.getHeight_min().equals("0")
				&& currentUser.getHeight_max().equals("0")) {
			heightText.setText("不限");
		} else if (currentUser.getHeight_min().equals("0")) {
			heightText.setText("不限-" + currentUser.getHeight_max());
		} else if (currentUser.getHeight_max().equals("0")) {
			heightText.setText(currentUser.getHeight_min() + "-不限");
		} else {
			heightText.setText(currentUser.getHeight_min() + "-"
					+ currentUser.getHeight_max() + "cm");
		}
		// Only its effect on the confirm button text matters here; hasFilter stays false, so the
		// first load is always the unfiltered list.
		refreshFilterState();
		hasFilter = false;
		loadResults(url);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// BaseActivity.confirmExitOnBack sees the key first, and the default handling runs only
		// when it returns false.
		return BaseActivity.confirmExitOnBack(this, keyCode, event) || super.onKeyDown(keyCode, event);
	}

	@Override
	public void onRefresh() {
		// Keeps url and hasFilter, so a refresh reloads page 0 of whichever search was last
		// confirmed.
		page = 0;
		loadResults(url);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		Logger.log(BaseActivity.testTag, "onScroll:---" + "firstVisibleItem:--"
				+ firstVisibleItem + "--" + "visibleItemCount:--"
				+ visibleItemCount + "--" + "totalItemCount:--"
				+ totalItemCount);
		if (firstVisibleItem + visibleItemCount == totalItemCount
				&& totalItemCount != 0) {
			canLoadMore = true;
		}

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

		Logger.log(BaseActivity.testTag, "scrollState:---" + scrollState);
		// A page is requested only when the end was reached and scrolling has come to rest, and
		// the flag is cleared after every state change, so each scroll to the end loads at most
		// one page.
		if (canLoadMore) {
			if (scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
				if (items.size() > 0) {
					footerLayout.setVisibility(View.VISIBLE);
					page++;
					loadResults(url);
				} else {
					ToastUtil.show("到底了.....");
				}

			}
		}
		canLoadMore = false;

	}

	private LinearLayout addressLayout;

	TextView provinceText;
	private LinearLayout ageLayout;
	TextView ageText;
	private UserInfo currentUser;
	private LinearLayout heightLayout;
	TextView heightText;
	private LinearLayout faithIdLayout;
	private LinearLayout faithPropertyLayout;
	private LinearLayout faithCarLayout;
	private LinearLayout schoolLayout;
	private CheckBox faithIdCheckBox;
	private LinearLayout filterPanel;
	/**
	 * Sent as &lever: "3" when a user who passes the LEVEL_8 check uses any checkbox condition,
	 * otherwise "1".
	 */
	private String lever = "1";

	/**
	 * Passed to AgeHeightPickerDialog to choose which range it edits.
	 */
	public static int AGE_MODE = 2;
	public static int HEIGHT_MODE = 3;
	public static int MODE_4 = 4;
	public static int MODE_5 = 5;
	public static int MODE_6 = 6;
	public static int MODE_7 = 7;
	public static int MODE_8 = 8;
	public static int MODE_9 = 9;
	GridViewWithHeaderAndFooter gridView;

	/**
	 * Re-reads the three labels with their unit suffixes stripped and reports whether any filter
	 * is active: a province code other than "0", an age or height label that is neither empty nor
	 * unlimited, or any checked box. Only the true case touches the confirm button text.
	 */
	public final boolean refreshFilterState() {
		provinceValue = provinceText.getText().toString();
		ageValue = ageText.getText().toString().replace("岁", "");
		heightValue = heightText.getText().toString().replace("cm", "");
		if (!provinceCode.equals("0")
				|| !AppUtils.isEmptyOrUnlimited(ageValue)
				|| !AppUtils.isEmptyOrUnlimited(heightValue)
				|| faithIdCheckBox.isChecked()
				|| faithPropertyCheckBox.isChecked()
				|| faithCarCheckBox.isChecked() || schoolCheckBox.isChecked()) {
			confirmButton.setText("确认");
			return true;
		}
		return false;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.toggle_filter_layout:
			toggleFilter();
			break;
		case R.id.filter_confirm_button:
			// Also runs when a filter was active before, so confirming an emptied panel still
			// reloads, and hasFilter falls back to false below.
			if (refreshFilterState() || hasFilter) {
				boolean isSenior = PowerChecker.checkPermission(context,
						PowerChecker.LEVEL_8);
				// A user without LEVEL_8 who ticks any checkbox is sent to VipPtActivity; the
				// break skips both the search and the toggle at the end of this case.
				if (!isSenior) {
					if (faithIdCheckBox.isChecked()
							|| faithPropertyCheckBox.isChecked()
							|| faithCarCheckBox.isChecked()
							|| schoolCheckBox.isChecked()) {
						startActivity(new Intent(this, VipPtActivity.class));
						toggleFilter();
						break;
					} else {
						lever = "1";
					}

				} else {
					if (faithIdCheckBox.isChecked()
							|| faithPropertyCheckBox.isChecked()
							|| faithCarCheckBox.isChecked()
							|| schoolCheckBox.isChecked()) {
						lever = "3";
					} else {
						lever = "1";
					}
				}
				LoadingDialogHelper.showLoadingWithCancel(context, "搜索中，请稍后……",
						false);
				// The labels are read again here, so the query matches exactly what the panel
				// shows.
				provinceValue = provinceText.getText().toString();
				ageValue = ageText.getText().toString().replace("岁", "");
				heightValue = heightText.getText().toString()
						.replace("cm", "");
				StringBuilder sb = new StringBuilder();
				// The province is tested by its label text, but provinceCode is what gets sent.
				if (!AppUtils.isEmptyOrUnlimited(provinceValue)) {
					sb.append("&province=" + provinceCode);
				}
				if (!AppUtils.isEmptyOrUnlimited(ageValue)) {
					// Splits labels such as "20-30", "不限-30" or "20-不限"; the placeholder side is
					// sent as 0, e.g. "不限-30" gives &age_min=0&age_max=30.
					String[] temp = ageValue.split("-");
					if (temp[0].equals("不限")) {
						sb.append("&age_min=0");
						sb.append("&age_max=" + temp[1]);
					} else if (temp[1].equals("不限")) {
						sb.append("&age_min=" + temp[0]);
						sb.append("&age_max=0");
					} else {
						sb.append("&age_min=" + temp[0]);
						sb.append("&age_max=" + temp[1]);
					}

				}
				if (!AppUtils.isEmptyOrUnlimited(heightValue)) {
					String[] temp = heightValue.split("-");
					if (temp[0].equals("不限")) {
						sb.append("&height_min=0");
						sb.append("&height_max=" + temp[1]);
					} else if (temp[1].equals("不限")) {
						sb.append("&height_min=" + temp[0]);
						sb.append("&height_max=0");
					} else {
						sb.append("&height_min=" + temp[0]);
						sb.append("&height_max=" + temp[1]);
					}

				}
				if (faithIdCheckBox.isChecked()) {
					sb.append("&faith_id=1");
				}
				if (faithPropertyCheckBox.isChecked()) {
					sb.append("&faith_property=1");
				}
				if (faithCarCheckBox.isChecked()) {
					sb.append("&faith_car=1");
				}
				if (schoolCheckBox.isChecked()) {
					sb.append("&school_min=1");
				}

				// An empty builder means no filter survived, so the default list is requested; url
				// keeps its old value, which loadResults then ignores.
				if (AppUtils.isEmpty(sb.toString())) {
					hasFilter = false;
				} else {
					hasFilter = true;
					// the page number is appended in loadResults
					String params = sb.toString()
							.substring(0, sb.toString().length()) + "&lever="
							+ lever + "&page=";
					url = UserInfo.getInstance(this).getSession() + params;
				}
				// Every confirmed search starts again from the first page.
				page = 0;
				loadResults(url);
			}
			// Closing the panel clears the checkboxes, so this must run after the query has read
			// them.
			toggleFilter();
			break;
		case R.id.refresh_button:
			startActivity(new Intent(this, SearchActivity.class));
			break;
		case R.id.address_layout:
			AddressPicker p = new AddressPicker(context, handler);
			p.loadData(222);
			break;
		case R.id.age_layout:
			AgeHeightPickerDialog d = new AgeHeightPickerDialog(context,
					handler, AGE_MODE);
			d.show();
			break;
		case R.id.height_layout:
			new AgeHeightPickerDialog(context, handler, HEIGHT_MODE).show();
			break;
		// Tapping a row flips its checkbox, which in turn triggers onCheckedChanged.
		case R.id.faith_id_layout:
			if (faithIdCheckBox.isChecked()) {
				faithIdCheckBox.setChecked(false);
			} else {
				faithIdCheckBox.setChecked(true);
			}
			break;
		case R.id.faith_property_layout:
			if (faithPropertyCheckBox.isChecked()) {
				faithPropertyCheckBox.setChecked(false);
			} else {
				faithPropertyCheckBox.setChecked(true);
			}
			break;

		case R.id.faith_car_layout:
			if (faithCarCheckBox.isChecked()) {
				faithCarCheckBox.setChecked(false);
			} else {
				faithCarCheckBox.setChecked(true);
			}
			break;
		case R.id.school_layout:
			if (schoolCheckBox.isChecked()) {
				schoolCheckBox.setChecked(false);
			} else {
				schoolCheckBox.setChecked(true);
			}
			break;

		default:
			break;

		}
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Any checkbox change re-evaluates the filter state, so the confirm button text follows
		// the boxes.
		refreshFilterState();
	}
}
