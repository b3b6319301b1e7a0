/*
 * Shows the notice list in a pull-to-refresh, load-more list and opens the screen tied to a notice
 * type. loadNotices sends a signed Notice request for the current page, with ListResponseCallback
 * receiving the reply. View creation, resume and lazy loading call it with page reset to 0. It
 * uses slot 0 of MsgFragmentActivity's static lastRefreshTimes and tabStates, the same 3000 ms
 * throttle the message tab applies to slot 1. The handler passed to newInstance is kept in a
 * static field, so every instance shares the one from the latest call.
 */
package com.example.ailpro.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.txplay.util.HttpTask;
import cn.txplay.util.Logger;
import cn.txplay.util.SignUtil;
import com.example.ailpro.R;
import com.example.ailpro.activity.BaseActivity;
import com.example.ailpro.activity.CarRelActivity;
import com.example.ailpro.activity.Info_WczlActivity;
import com.example.ailpro.activity.IntroductionActivity;
import com.example.ailpro.activity.MoneyRelActivity;
import com.example.ailpro.activity.PhoneManagerActivity;
import com.example.ailpro.activity.PhoneRelActivity;
import com.example.ailpro.activity.PhotoUnActivity;
import com.example.ailpro.activity.SfRelActivity;
import com.example.ailpro.activity.XlRelActivity;
import com.example.ailpro.adapter.NoticeAdapter;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.view.LoadMoreListView;
import com.example.ailpro.view.RefreshAndLoadMoreView;

import java.util.ArrayList;
import java.util.List;

public final class NoticeFragment extends LazyLoadFragment {
	LoadMoreListView listView;
	NoticeAdapter adapter;
	RefreshAndLoadMoreView refreshLayout;
	/**
	 * Zero-based page index sent with each request. This class sets it to 0 before every full
	 * reload.
	 */
	int page = 0;
	List notices = new ArrayList();
	/**
	 * Static, so it outlives any single fragment, and each newInstance call overwrites it.
	 */
	static Handler parentHandler;
	
	@SuppressLint("HandlerLeak")
    Handler handler = new PageHandler(this);
	public static boolean firstLoad = true;
	public static int loadCount = 0;
	
	
	public static NoticeFragment newInstance(Handler parentHandler) {
		NoticeFragment fragment = new NoticeFragment();
		NoticeFragment.parentHandler = parentHandler;
		return fragment;
	}

	/**
	 * A showLoading of 1 always sends the request; any other value lets a repeat of the same page
	 * within 3000 ms be skipped.
	 */
	void loadNotices(int showLoading) {
		// Skip the request when the same page was loaded within the last 3 seconds, unless forced
		if (System.currentTimeMillis() - MsgFragmentActivity.lastRefreshTimes[0] <= 3000 &&
				MsgFragmentActivity.tabStates[0] == page && showLoading != 1) {
			// Example of a skipped call: the last request was 1000 ms ago, tabStates[0] and page
			// are both 0, and showLoading is 0; no request is sent.
			if (refreshLayout != null) {
				MsgFragmentActivity.tabStates[0] = this.page;
			}
		} else {
			// The time is stored before the request goes out, so the window runs from send time,
			// not from reply time.
			MsgFragmentActivity.lastRefreshTimes[0] = System.currentTimeMillis();
			// The session and page are signed together and appended to the Notice URL, the same
			// way the message tab builds its MsgBox request.
			String param = 
					"http://www.service.example/index.php?c=Notice"
					+ SignUtil.sign(String.valueOf(UserInfo.getInstance(getActivity()).getSession())
							+ "&page=" + page);
			HttpTask httpTask = new HttpTask(new ListResponseCallback(this), getActivity());
			httpTask.request(param);
		}
	}

	// Opens the screen that belongs to the given notice type
	void startTargetActivity(int type) {
		// One Intent is reused; each case sets its target class and then starts it.
		Intent intent = new Intent();
		// Types 1 to 9 each open one screen, for example 5 opens PhotoUnActivity. 0, negative
		// values and values above 9 open nothing.
		switch (type) {
		case 1:
			intent.setClass(getActivity(), Info_WczlActivity.class);
			startActivity(intent);
			break;
		case 2:
			intent.setClass(getActivity(), PhoneManagerActivity.class);
			startActivity(intent);
			break;
		case 3:
			intent.setClass(getActivity(), PhoneRelActivity.class);
			startActivity(intent);
			break;
		case 4:
			intent.setClass(getActivity(), SfRelActivity.class);
			startActivity(intent);
			break;
		case 5:
			intent.setClass(getActivity(), PhotoUnActivity.class);
			startActivity(intent);
			break;
		case 6:
			intent.setClass(getActivity(), MoneyRelActivity.class);
			startActivity(intent);
			break;
		case 7:
			intent.setClass(getActivity(), CarRelActivity.class);
			startActivity(intent);
			break;
		case 8:
			intent.setClass(getActivity(), XlRelActivity.class);
			startActivity(intent);
			break;
		case 9:
			intent.setClass(getActivity(), IntroductionActivity.class);
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	@Override
	protected final void loadData() {
		Logger.log(BaseActivity.testTag, "MsgtzFragment:" +"----lazyLoad"
				+ " ---count" + loadCount);
		page = 0;
		// Lazy loading passes 0, so a request sent within the last 3000 ms can suppress it when
		// tabStates[0] matches page 0.
		loadNotices(0);
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_notice, container, false);
		listView = (LoadMoreListView) view.findViewById(R.id.listview);
		// Row clicks, pull-to-refresh and load-more are each handled by a separate listener class
		// that holds this fragment.
		listView.setOnItemClickListener(new HeartItemClickListener(this));
		refreshLayout = (RefreshAndLoadMoreView) view.findViewById(R.id.refresh_layour);
		refreshLayout.setLoadMoreView(listView);
		listView.setRefreshView(refreshLayout);
		refreshLayout.setOnRefreshListener(new RefreshListener(this));
		listView.setOnLoadMoreListener(new LoadMoreListener(this));
		// The adapter starts on the notices list, which is empty at this point.
		adapter = new NoticeAdapter(getActivity(), notices);
		listView.setAdapter(adapter);
		page = 0;
		// Forced with 1 so the first load of a new view is never throttled.
		loadNotices(1);
		return view;
	}

	@Override
	public final void onResume() {
		Logger.log(BaseActivity.testTag, "MsgtzFragment:" +"----onResume1111111111");
		// Every resume reloads page 0 with the throttle bypassed.
		page = 0;
		loadNotices(1);
		super.onResume();
	}
}
