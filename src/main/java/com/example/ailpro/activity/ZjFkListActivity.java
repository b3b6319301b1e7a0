/*
 * Lists recent visitors with pull-to-refresh and load-more paging. Each request sends the signed
 * session and page number to ZjFkListCallback. A refresh resets the page to 0, and load-more
 * raises it by one only when rows are already present. Row taps go to ZjFkItemClickListener.
 */
package com.example.ailpro.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.txplay.util.HttpTask;
import cn.txplay.util.SignUtil;
import com.example.ailpro.R;
import com.example.ailpro.adapter.UserAdapter;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.view.LoadMoreListener;
import com.example.ailpro.view.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 最近访客列表
 *
 */
public class ZjFkListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
		View.OnClickListener, LoadMoreListener {

	private ImageView backImage;
	private ImageView titleRightImage;
	private TextView titleText;
	XListView listView;
	/**
	 * Set to 10 and not read in this file.
	 */
	int pageSize = 10;
	List items = new ArrayList();
	UserAdapter adapter;
	/**
	 * Zero-based page index sent with each request.
	 */
	int page = 0;

	@SuppressLint("HandlerLeak")
	Handler handler = new ZjFkListHandler(this);
	SwipeRefreshLayout refreshLayout;

	/**
	 * The refresh spinner is stopped as soon as the request is sent, not when the response
	 * arrives. The session and "&page=N" are signed together.
	 */
	private void loadVisitList() {
		this.refreshLayout.setRefreshing(false);
		new HttpTask(new ZjFkListCallback(this), this).execute("http://app.matchmaker.example/index.php?c=User&a=VisitList"
				+ SignUtil.sign(new StringBuilder(String
						.valueOf(UserInfo.getInstance(this).getSession())).append("&page=").append(page)
						.toString()));
	}

	@Override
	public final void onLoadMore() {
		// With no rows yet, the load-more footer is stopped instead of requesting a further page.
		if (this.items.size() > 0) {
			this.page = (1 + this.page);
			loadVisitList();
		} else {
			this.listView.stopLoadMore();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_btn:
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_zj_fk_list);
		this.titleRightImage = ((ImageView) findViewById(R.id.title_right_img));
		this.backImage = ((ImageView) findViewById(R.id.back_btn));
		this.titleRightImage.setVisibility(View.GONE);
		this.backImage.setImageResource(R.drawable.back_icon);
		this.backImage.setOnClickListener(this);
		this.titleText = ((TextView) findViewById(R.id.title_text));
		this.titleText.setText("最近访客");
		this.listView = (XListView) findViewById(R.id.listview);
		listView.setOnItemClickListener(new ZjFkItemClickListener(this));
		this.listView.setLoadMoreListener(this);
		this.listView.enableLoadMore();
		this.refreshLayout = ((SwipeRefreshLayout) findViewById(R.id.swipe_layout));
		// All four refresh colours use the same orange resource.
		this.refreshLayout.setColorScheme(R.color.orange, R.color.orange, R.color.orange, R.color.orange);
		this.refreshLayout.setOnRefreshListener(this);
		loadVisitList();
	}

	@Override
	public void onRefresh() {
		// Resetting to 0 makes the next request fetch the first page again.
		this.page = 0;
		loadVisitList();
	}
}
