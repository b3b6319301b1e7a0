/*
 * Lists nearby users in a LoadMoreListView placed inside a RefreshAndLoadMoreView, one page at a
 * time. onCreate links the list and the refresh layout to each other, installs refresh, load-more
 * and item-click listeners, attaches a UserAdapter built on the users list, and requests the
 * current page. loadUsers signs the session and page number and passes the response to a
 * FujinListFetchCallback. The refresh button resets page to 0 before reloading, and the back
 * button finishes the activity.
 */
package com.example.ailpro.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.txplay.util.HttpTask;
import cn.txplay.util.SignUtil;
import com.example.ailpro.adapter.UserAdapter;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.view.LoadMoreListView;
import com.example.ailpro.view.RefreshAndLoadMoreView;
import com.wmlover.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @name FujinActivity
 * @Description 附近的人
 */
public class FujinActivity extends BaseActivity implements View.OnClickListener {
	// 返回键
	private ImageView backButton;
	// 刷新
	TextView refreshButton;
	// 用户列表
	LoadMoreListView listView;
	// 刷新布局
	RefreshAndLoadMoreView refreshLayout;

	// 页数
	int page = 0;
	// 用户数据
	List users = new ArrayList();
	// 关键字
	String keyword = "";
	// 是否有更多值
	boolean hasMore = true;

	// 用户适配器
	UserAdapter adapter;

	Handler handler = new FujinMessageHandler(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fujinactivity);

		refreshButton = (TextView) findViewById(R.id.refreshButton);
		refreshButton.setOnClickListener(this);
		listView = (LoadMoreListView) findViewById(R.id.items);
		listView.setVisibility(View.VISIBLE);
		backButton = (ImageView) findViewById(R.id.backButton);
		backButton.setOnClickListener(this);
		listView.setOnItemClickListener(new UserItemClickListener(this));

		refreshLayout = (RefreshAndLoadMoreView) findViewById(R.id.refreshLayout);
		// The two views are linked in both directions so each can reach the other during refresh
		// and load-more.
		refreshLayout.setLoadMoreView(listView);
		listView.setRefreshView(refreshLayout);

		refreshLayout.setOnRefreshListener(new FujinRefreshListener(this));
		// 用户列表持续更新
		listView.setOnLoadMoreListener(new LoadMoreListener(this));

		// The adapter is built on the users field, so this list is the data the rows are drawn
		// from.
		adapter = new UserAdapter(this, users, 0);
		listView.setAdapter(adapter);

		// page starts at 0, so this first request asks for the first page.
		loadUsers();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.backButton:
			finish();
			break;

		case R.id.refreshButton:
			// Resetting to 0 makes the reload ask for the first page again instead of the next
			// one.
			page = 0;
			loadUsers();
			break;

		default:
			break;
		}
	}
	
	/**
	 * 加载用户列表
	 */
	final void loadUsers() {
		// The session and page number are signed together and appended to the endpoint URL.
		String url = "http://api.app.example/index.php?c=User&a=UserListNear" + SignUtil.sign(UserInfo.getInstance(this).getSession() + "&page=" + page);
		FujinListFetchCallback usersCallback = new FujinListFetchCallback(this);
		new HttpTask(usersCallback, FujinActivity.this).request(url);
	}
}
