/*
 * Lists the users of one category chosen by the "type" intent extra, with a title that depends on
 * the type and on the current user's sex. Each page comes from a signed server request carrying
 * the session, page and type, and SsResponseCallback receives the responses. Pull-to-refresh and
 * the refresh button both reload page 0. Scrolling to the end and stopping loads the next page,
 * and tapping a row goes to SsItemClickListener.
 */
package com.example.ailpro.main;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.txplay.util.HttpTask;
import cn.txplay.util.SignUtil;

import com.example.ailpro.R;
import com.example.ailpro.activity.BaseActivity;
import com.example.ailpro.adapter.GreetAdapter;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 按类型展示用户列表：最新注册、同城、90后、女神/男神、有车有房
 * 
 */
public class SsFragmentActivity extends BaseActivity implements
		OnRefreshListener, View.OnClickListener, OnScrollListener {
	List cachedUsers = new ArrayList();

	private void loadUsers(String type2) {

		// Stops the refresh spinner as soon as the request is handed to HttpTask, not when it
		// completes.
		HttpTask h = new HttpTask(new SsResponseCallback(this), this);
		h.execute("http://app.matchmaker.example/index.php?c=User&a=UserListSearch3"
				+ SignUtil.sign(UserInfo.getInstance(this).getSession()+ "&page=" + page +"&type="+type2));
		refreshLayout.setRefreshing(false);
	}

	List userList = new ArrayList();
	/**
	 * Zero-based page index sent with every request; it is reset to 0 by refresh and incremented
	 * when the list reaches its end.
	 */
	int page = 0;
	String lastResult = "";
	ListView listView;
	boolean hasMore = true;
	View footerView;
	SwipeRefreshLayout refreshLayout;
	TextView refreshButton;
	GreetAdapter adapter;
	private TextView titleText;
	private ImageView backButton;
	Handler handler = new SsHandler(this);
	private boolean canLoadMore;
	private String type = "";

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.refresh_button:
			page = 0;
			loadUsers(type);
			break;
		case R.id.back_button:
			finish();
			break;

		default:
			break;

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_greetme);

		// The extra must be present, because the title checks below call equals on it.
		type = getIntent().getStringExtra("type");
		titleText = (TextView) findViewById(R.id.title_text);
		if (type.equals("7")) {
			titleText.setText("最新注册");
		}
		if (type.equals("8")) {
			titleText.setText("同城");
		}
		// Types 7 and 8 get the same title for either sex. With sex "1", types 9 and 10 get
		// titles; otherwise types 10 and 11 do. Any other type keeps the layout's title.
		if (UserInfo.getInstance(this).getSex().equals("1")) {
			if (type.equals("9")) {
				titleText.setText("90后");
			} else if (type.equals("10")) {
				titleText.setText("女神");
			}
		} else {
			if (type.equals("10")) {
				titleText.setText("男神");
			} else if (type.equals("11")) {
				titleText.setText("有车有房");
			}
		}
		refreshButton = (TextView) findViewById(R.id.refresh_button);
		refreshButton.setOnClickListener(this);
		listView = (ListView) findViewById(R.id.listview);
		footerView = LayoutInflater.from(getApplicationContext()).inflate(
				R.layout.footer_layout, null);
		listView.setVisibility(View.VISIBLE);
		listView.addFooterView(footerView);
		listView.setOnScrollListener(this);
		backButton = (ImageView) findViewById(R.id.back_button);
		backButton.setOnClickListener(this);
		listView.setOnItemClickListener(new SsItemClickListener(this));
		refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
		refreshLayout.setColorScheme(R.color.app_purple, R.color.app_purple, R.color.app_purple, R.color.app_purple);
		refreshLayout.setOnRefreshListener(this);
		loadUsers(type);
	}

	@Override
	public void onRefresh() {
		page = 0;
		loadUsers(type);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Marks that the last item is on screen; an empty list never qualifies.
		if (firstVisibleItem + visibleItemCount == totalItemCount
				&& totalItemCount != 0) {
			canLoadMore = true;
		}

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// The flag set in onScroll is cleared after every state change, so each scroll to the end
		// requests at most one page; if items is empty, the end toast is shown instead of a
		// request.
		if (canLoadMore) {
			if (scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
				if (items.size() > 0) {
					footerView.setVisibility(View.VISIBLE);
					page++;
					loadUsers(type);
				} else {
					ToastUtil.show("到底了.....");
				}
			}
		}
		canLoadMore = false;

	}

	List items;
}
