/*
 * Shows an account statement. Money and score come from the cached UserInfo, and pages of records
 * are loaded into a list. Pages load on create and each time a scroll comes to rest at the bottom.
 * onScroll marks the end as reached, and onScrollStateChanged acts on that mark when scrolling
 * stops. Responses go to ZhangfuDetailsCallback, which has access to the package-visible list,
 * adapter and text fields.
 */
package com.example.ailpro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.txplay.util.HttpTask;
import com.example.ailpro.R;
import com.example.ailpro.adapter.ZhangfuListAdapter;
import com.example.ailpro.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 帐户明细
 *
 */
public class ZhangfuDetailsActivity extends BaseActivity implements
		View.OnClickListener, AbsListView.OnScrollListener {

	private ImageView backImage;
	private TextView titleText;
	TextView scoreText;
	TextView moneyText;
	private TextView cashButton;
	TextView emptyText;
	ListView listView;
	/**
	 * Rows loaded so far; the next-page check in onScrollStateChanged requires it to be non-empty.
	 */
	List items = new ArrayList();
	ZhangfuListAdapter adapter;
	/**
	 * Zero-based page number; it is raised by one before each further page request.
	 */
	int page = 0;
	UserInfo userInfo;
	/**
	 * Set only by onScroll and cleared after every scroll-state change, so one stop at the bottom
	 * gives at most one request.
	 */
	private boolean reachedEnd;

	/**
	 * Sends the session and current page number in the request URL; the callback handles the
	 * response.
	 */
	private void loadPage() {
		new HttpTask(new ZhangfuDetailsCallback(this), this)
				.execute("http://app.matchmaker.example/index.php?c=Payment&a=PaymentList"
						+ UserInfo.getInstance(this).getSession()
						+ "&page="
						+ this.page);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_right_text:
			startActivity(new Intent(this, GetCashActivity.class));
			break;
		case R.id.back_image:
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_zhangfu_details);
		userInfo = UserInfo.getInstance(this);
		backImage = ((ImageView) findViewById(R.id.back_image));
		backImage.setOnClickListener(this);
		titleText = ((TextView) findViewById(R.id.title_text));
		titleText.setText("账户明细");

		scoreText = ((TextView) findViewById(R.id.score));
		moneyText = (TextView) findViewById(R.id.money);
		listView = (ListView) findViewById(R.id.listview);
		listView.setOnScrollListener(this);
		cashButton = ((TextView) findViewById(R.id.title_right_text));
		emptyText = (TextView) findViewById(R.id.empty_text);
		cashButton.setText("提现");
		cashButton.setOnClickListener(this);
		// The cash-out button is labelled and wired but hidden, so its onClick branch runs only if
		// it is made visible elsewhere.
		cashButton.setVisibility(View.GONE);
		// Money and score show the cached UserInfo values, not values from the page request.
		moneyText.setText(userInfo.getMoney());
		scoreText.setText(userInfo.getScore());
		loadPage();
	}

	@Override
	public void onScroll(AbsListView paramAbsListView, int paramInt1,
			int paramInt2, int paramInt3) {
		// The end is reached when the first visible index plus the visible count equals the total.
		// For example, 10 + 5 = 15 with 15 rows. A total of 0 is excluded, so an empty list never
		// counts as the end.
		if (paramInt3 == paramInt1 + paramInt2 && paramInt3 != 0)
			reachedEnd = true;
	}

	@Override
	public void onScrollStateChanged(AbsListView paramAbsListView,
			int paramInt) {
		// State 0 is AbsListView.SCROLL_STATE_IDLE. A new page loads only when scrolling stops at
		// the bottom and at least one row exists.
		if ((this.reachedEnd) && (paramInt == 0) && (this.items.size() != 0)) {
			this.page = (1 + this.page);
			loadPage();
		}
		this.reachedEnd = false;
	}

}
