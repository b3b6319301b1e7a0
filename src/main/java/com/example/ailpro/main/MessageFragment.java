/*
 * Shows the user's message list in a pull-to-refresh, load-more list fed by a paged HTTP request.
 * loadMessages sends a signed MsgBox request for the current page. MessageResultCallback then
 * stores the parsed list and haveLetter and posts message 2, and MessageResultHandler rebuilds or
 * extends the adapter. View creation, resume, refresh, load-more and the newmsg.broadcast receiver
 * force the request, while the lazy loadData does not. Slot 1 of MsgFragmentActivity's static
 * lastRefreshTimes and tabStates arrays serves this tab.
 */
package com.example.ailpro.main;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.txplay.util.HttpTask;
import cn.txplay.util.Logger;
import cn.txplay.util.SignUtil;
import com.bumptech.glide.Glide;
import com.example.ailpro.R;
import com.example.ailpro.activity.BaseActivity;
import com.example.ailpro.adapter.UserListAdapter2;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.view.LoadMoreListView;
import com.example.ailpro.view.RefreshAndLoadMoreView;

import java.util.ArrayList;
import java.util.List;

public final class MessageFragment extends LazyLoadFragment {
	LoadMoreListView listView;
	UserListAdapter2 adapter;
	RefreshAndLoadMoreView refreshLayout;
	/**
	 * Zero-based page index sent as the page parameter. It is reset to 0 before each full reload
	 * and raised by LoadMoreListener2.
	 */
	int page = 0;
	/**
	 * MessageResultCallback replaces this with each response, so it holds only the newest page,
	 * not every row shown.
	 */
	List messages = new ArrayList();
	ImageView emptyView;
	/**
	 * Set from each response's haveLetter field; MessageItemClickListener compares it with "0" to
	 * choose which screen to open.
	 */
	String haveLetter = "";
	
	@SuppressLint("HandlerLeak")
    Handler handler = new MessageResultHandler(this);
	
	public static MessageFragment newInstance() {
		return new MessageFragment();
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_message, container, false);
		listView = (LoadMoreListView) view.findViewById(R.id.listview);
		emptyView = (ImageView) view.findViewById(R.id.empty);
		Glide.with(this)
			.load(Integer.valueOf(R.drawable.empty))
			.dontAnimate()
			.into(emptyView);
		listView.setOnItemClickListener(new MessageItemClickListener(this));
		refreshLayout = (RefreshAndLoadMoreView) view.findViewById(R.id.refresh_layour);
		refreshLayout.setLoadMoreView(listView);
		listView.setRefreshView(refreshLayout);
		refreshLayout.setOnRefreshListener(new RefreshListener2(this));
		listView.setOnLoadMoreListener(new LoadMoreListener2(this));
		adapter = new UserListAdapter2(getActivity(), messages);
		listView.setAdapter(adapter);
		// Forced with 1 so the throttle in loadMessages never skips the first load of a new view.
		page = 0;
		loadMessages(1);
		IntentFilter filter = new IntentFilter();
		filter.addAction("newmsg.broadcast");
		// Registered on each view creation and unregistered in onDestroy. The receiver resets to
		// page 0 and forces a reload.
		getActivity().registerReceiver(newMsgReceiver, filter);
		return view;
	}
	
	@Override
	public final void onDestroy() {
		getActivity().unregisterReceiver(newMsgReceiver);
		super.onDestroy();
	}
	
	/**
	 * Field initializers run at construction, so the receiver exists before onCreateView registers
	 * it.
	 */
	private BroadcastReceiver newMsgReceiver = new NewMsgReceiver(this);
	
	/**
	 * Whether or not a request is sent, the refresh spinner is cleared at the end before any reply
	 * arrives; MessageResultHandler clears it again when the reply comes.
	 */
	public final void loadMessages(int showLoading) {
		Logger.log(BaseActivity.testTag, "MsgsxFragment------"
				+ (System.currentTimeMillis() - MsgFragmentActivity.lastRefreshTimes[1]));
		Logger.log(BaseActivity.testTag, "MsgsxFragment------" +
				MsgFragmentActivity.tabStates[1] + "---" + page);
		// Skip the request when the same page was loaded within the last 3 seconds, unless forced
		if (System.currentTimeMillis() - MsgFragmentActivity.lastRefreshTimes[1] <= 3000 &&
				MsgFragmentActivity.tabStates[1] == page && showLoading != 1) {
			// Reached only for a repeat of the same page. Example: last request at 10000 ms, now
			// 12500 ms, tabStates[1] and page both 0, showLoading 0.
			if (refreshLayout != null) {
				MsgFragmentActivity.tabStates[1] = this.page;
			}
		} else {
			// Storing the time before sending starts the 3000 ms window that later non-forced
			// calls are checked against.
			MsgFragmentActivity.lastRefreshTimes[1] = System.currentTimeMillis();
			// The session and page are signed together and appended to the MsgBox URL; page 2
			// sends the signed form of the session plus "&page=2".
			String param = 
					"http://www.service.example/index.php?c=MsgBox"
					+ SignUtil.sign(String.valueOf(UserInfo.getInstance(getActivity()).getSession())
							+ "&page=" + page);
			// The reply goes to MessageResultCallback, which passes control to the handler.
			HttpTask httpTask = new HttpTask(new MessageResultCallback(this), getActivity());
			httpTask.request(param);
			Logger.log("hkqm", "hkqm+请求网络");
			Logger.log("MsgsxFragment", "MsgsxFragmentonRefresh");
		}
		if (refreshLayout != null) {
			refreshLayout.setRefreshing(false);
		}
	}

	@Override
	protected final void loadData() {
		Logger.log(BaseActivity.testTag, "MsgsxFragment:" + "----lazyLoad2222222222");
		page = 0;
		// Lazy loading passes 0, so the throttle can skip it when a request went out in the last
		// 3000 ms and tabStates[1] is 0.
		loadMessages(0);
	}

	@Override
	public final void onResume() {
		// Every return to the fragment reloads from page 0 and bypasses the throttle.
		page = 0;
		loadMessages(1);
		super.onResume();
	}
}
