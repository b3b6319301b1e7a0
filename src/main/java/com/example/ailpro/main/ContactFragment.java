/*
 * Shows a paged contact list in a LoadMoreListView with pull-to-refresh. Lazy loading, view
 * creation, resume, refresh and load-more all end in loadContacts, which sends an HttpTask for the
 * current page. ContactResponseCallback stores the parsed users and haveLetter, then posts message
 * 3 to ContactHandler, which updates the list on the main thread. The page field is shared state:
 * callers set it before calling loadContacts, and ContactHandler reads it to choose between a new
 * adapter and updating the current one.
 */
package com.example.ailpro.main;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.ailpro.R;
import com.example.ailpro.activity.BaseActivity;
import com.example.ailpro.adapter.UserCardAdapter;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.view.LoadMoreListView;
import com.example.ailpro.view.RefreshAndLoadMoreView;

import cn.txplay.util.HttpTask;
import cn.txplay.util.Logger;
import cn.txplay.util.SignUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 消息fragment，联系人列表页面
 * 
 */
public final class ContactFragment extends LazyLoadFragment {
	int page = 0;
	/**
	 * Replaced as a whole by each response, so it holds only the latest reply's users, which
	 * ContactHandler hands to the adapter.
	 */
	List contacts = new ArrayList();
	UserCardAdapter adapter;
	ImageView emptyView;
	LoadMoreListView listView;
	RefreshAndLoadMoreView refreshView;
	/**
	 * Set from the haveLetter field of each response; ContactItemClickListener compares it with
	 * "0".
	 */
	String haveLetter = "";
	Handler handler = new ContactHandler(this);


	/**
	 * An argument of 1 always sends the request. Any other value is skipped when slot 2 of
	 * lastRefreshTimes is at most 3000 ms old and slot 2 of tabStates equals page. For example, a
	 * call with 0 made 1500 ms after the last send, while that slot equals page, sends nothing.
	 */
	final void loadContacts(int paramInt1)
	{
		// 3秒内对同一页的重复请求直接跳过（强制刷新除外）
		if ((System.currentTimeMillis()
				- MsgFragmentActivity.lastRefreshTimes[2] <= 3000L)
				&& (MsgFragmentActivity.tabStates[2] == this.page)
				&& (paramInt1 != 1))
		{
			if (this.refreshView != null)
				MsgFragmentActivity.tabStates[2] = this.page;
		}
		else
		{
			// The time is recorded when the request is sent, not when the reply arrives, so the
			// 3000 ms window starts at the send.
			MsgFragmentActivity.lastRefreshTimes[2] = System
					.currentTimeMillis();
			// The session string plus the page goes through SignUtil.sign and is appended to the
			// query; the reply is handled by ContactResponseCallback.
			new HttpTask(new ContactResponseCallback(this),
					getActivity())
					.execute("http://app.datingapp.example/index.php?c=MsgBox&a=GetContact"
							+ SignUtil.sign(UserInfo
									.getInstance(getActivity())
									.getSession() + "&page=" + this.page));
		}
	}

	public static ContactFragment newInstance() {
		return new ContactFragment();
	}

	/**
	 * Static entry used by the load-more and refresh listeners; it passes 1, so the throttle never
	 * skips these calls.
	 */
	static void reloadContacts(ContactFragment fragment) {
		fragment.loadContacts(1);
	}

	@Override
	protected final void loadData() {
		Logger.log(BaseActivity.testTag, "MsgzjFragment:----lazyLoad3333333");
		// Restarts at the first page, but this call is not forced and may be skipped by the
		// throttle.
		this.page = 0;
		loadContacts(0);
	}

	public final View onCreateView(LayoutInflater paramLayoutInflater,
			ViewGroup paramViewGroup, Bundle sbi) {
		View localView = paramLayoutInflater.inflate(
				R.layout.fragment_contact, paramViewGroup, false);

		this.listView = ((LoadMoreListView) localView.findViewById(R.id.msg_contact_listview));
		this.emptyView = ((ImageView) localView.findViewById(R.id.message_error_contact));
		Glide.with(this).load(Integer.valueOf(R.drawable.column_notice_empty_bg)).dontAnimate().into(this.emptyView);
		this.listView.setOnItemClickListener(new ContactItemClickListener(this));
		this.refreshView = (RefreshAndLoadMoreView) localView.findViewById(R.id.msg_contact_swipe_refresh_layout);
		this.refreshView.setLoadMoreView(this.listView);
		this.listView.setRefreshView(this.refreshView);
		this.refreshView.setOnRefreshListener(new ContactRefreshListener(this));

		this.listView.setOnLoadMoreListener(new ContactLoadMoreListener(this));
		this.adapter = new UserCardAdapter(getActivity(), this.contacts);
		this.listView.setAdapter(this.adapter);
		this.page = 0;
		// Forced first-page load; ContactHandler replaces the adapter set just above when the
		// page-0 reply arrives.
		loadContacts(1);
		return localView;
	}

	@Override
	public final void onResume() {
		Logger.log(BaseActivity.testTag, "MsgzjFragment:----onResume3333333");
		// Each resume resets page to 0 and forces a reload, so any load-more position is
		// discarded.
		this.page = 0;
		loadContacts(1);
		super.onResume();
	}
}
