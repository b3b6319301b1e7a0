/*
 * Shows the activities screen: a header, a button that opens ActiveListActivity, and a load-more
 * list inside a pull-to-refresh container. onCreate links the list and the refresh view to each
 * other, attaches listener objects built around this activity, then requests the first data at
 * once with the session and the current type. ActiveActivityCallback handles that reply.
 */
package com.example.ailpro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.txplay.util.HttpTask;

import com.example.ailpro.R;
import com.example.ailpro.adapter.ActiveListAdapter;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.view.LoadMoreListView;
import com.example.ailpro.view.RefreshAndLoadMoreView;

import java.util.ArrayList;
import java.util.List;

public class ActiveActivity extends BaseActivity implements OnClickListener {

	private ImageView btn_home;
	private TextView header_title;

	private LinearLayout button_activity;

	LoadMoreListView listView;

	RefreshAndLoadMoreView refreshLayout;

	ActiveListAdapter activeAdapter;

	/**
	 * Raw, untyped list that starts empty; like the adapter and type fields, it is
	 * package-visible, so helper classes in this package that are given this activity can reach
	 * it.
	 */
	List activities = new ArrayList();

	/**
	 * Sent as the type query value. This screen sends 0, ActiveListActivity sends 1 and the
	 * details request sends 2.
	 */
	int type = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity);

		btn_home = (ImageView) findViewById(R.id.header_btn_home);
		btn_home.setOnClickListener(this);

		header_title = (TextView) findViewById(R.id.header_title);
		header_title.setText("活动");

		button_activity = (LinearLayout) findViewById(R.id.article_activity);
		button_activity.setOnClickListener(this);

		// =============列表界面===============

		listView = (LoadMoreListView) findViewById(R.id.pull_list);
		listView.init();

		listView.setOnItemClickListener(new ActiveItemClickListener(this));

		// ==========刷新组件============

		refreshLayout = (RefreshAndLoadMoreView) findViewById(R.id.ral_view);

		// The two views are linked in both directions: the refresh layout is told which list loads
		// more, and the list is told which layout refreshes it.
		refreshLayout.setLoadMoreView(listView);
		listView.setRefreshView(refreshLayout);

		// Pull-to-refresh and load-more each get their own listener object, and both receive this
		// activity.
		refreshLayout.setOnRefreshListener(new ActiveRefreshListener(
				this));
		listView.setOnLoadMoreListener(new ActiveCallback(this));

		// type is read when the URL is built, so changing the field later does not change this
		// first request.
		HttpTask task = new HttpTask(new ActiveActivityCallback(this), this);
		task.request("http://server.example/index.php?c=Activity&a=XiangQing"
				+ UserInfo.getInstance(this).getSession() + "&type=" + type);

	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.header_btn_home:
			finish();
			break;
		case R.id.article_activity:
			Intent intent = new Intent(ActiveActivity.this,
					ActiveListActivity.class);
			startActivity(intent);

			break;
		}

	}

}
