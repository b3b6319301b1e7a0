/*
 * Main-thread handler for SearchFragmentActivity that takes both filter choices and search
 * replies. Message 222 sets the province text and provinceCode, and messages 2 and 3 set the age
 * and height text. Each shows 不限 when every part of the string is 不限, then calls
 * refreshFilterState. Message 1, posted by SearchResultCallback with the raw reply, parses users
 * into items and either builds a UserListAdapter3 for page 0 or appends them for later pages.
 */
package com.example.ailpro.main;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.bumptech.glide.Glide;
import com.example.ailpro.adapter.UserListAdapter3;
import com.example.ailpro.parser.ResponseParser;
import com.example.ailpro.view.LoadingDialogHelper;

final class SearchHandler extends Handler {
	final SearchFragmentActivity activity;

	SearchHandler(SearchFragmentActivity searchFragmentActivity) {
		super();
		this.activity = searchFragmentActivity;
	}

	public final void handleMessage(Message msg) {
		switch (msg.what) {
			case 222:
				if (msg.obj.toString().equals("不限-0-不限-0-不限-0"))
					this.activity.provinceText.setText("不限");
				else {
					this.activity.provinceText.setText(
							msg.obj.toString().split("-")[0]);
				}
				// provinceCode is the second "-" field; for "A-7-B-0" the text becomes "A" and the
				// code "7".
				this.activity.provinceCode = msg.obj.toString().split("-")[1];
				this.activity.refreshFilterState();
				return;
			case 2:
				if (msg.obj.toString().equals("不限-不限"))
					this.activity.ageText.setText("不限");

				else {
					this.activity.ageText.setText(msg.obj.toString());
				}
				this.activity.refreshFilterState();
				return;
				case 3:
					if (msg.obj.toString().equals("不限-不限")) {
						this.activity.heightText.setText("不限");
					} else {
						this.activity.heightText.setText(msg.obj.toString());
					}

					// This case uses break rather than return, so it reaches the
					// refreshFilterState call after the switch.
					break;
			case 1:
				this.activity.refreshLayout.setRefreshing(false);
				LoadingDialogHelper.dismissLoading();
				String str = msg.obj.toString();
				this.activity.items = ResponseParser.parseUserList(str);
				this.activity.footerLayout.setVisibility(View.GONE);
				// 每加载3页清理一次图片缓存
				if (this.activity.page % 3 == 0
						&& this.activity.page != 0)
				{
					// Disk clearing runs on a separate thread through CacheTask, while clearMemory
					// runs here on the handler's thread.
					Thread thread = new Thread(new CacheTask(this));
					thread.start();
					Glide.get(activity.getApplicationContext()).clearMemory();

				}
				// With users, page 0 sets a fresh adapter on gridView and other pages append
				// through addUsers.
				if (this.activity.items.size() > 0)
				{
					if (this.activity.page == 0)
					{
						this.activity.adapter = new UserListAdapter3(
								this.activity, this.activity.items);
						this.activity.gridView.setAdapter(this.activity.adapter);
					}
					else
					{
						this.activity.adapter.addUsers(this.activity.items);
					}
					return;
				}

				// An empty later page, or an empty first page with no filter set, ends here
				// without another request.
				if ((this.activity.page != 0)|| (!this.activity.hasFilter))
					return;
				// the default list is shown once in place of the empty filtered search
				this.activity.hasFilter = false;
				// hasFilter is cleared before reloading, so an empty default list returns at the
				// check above instead of requesting again.
				LoadingDialogHelper
				.showLoading(this.activity.context, "暂无搜索结果，为您推荐：");
				this.activity.loadResults(this.activity.url);
				return;
			default:
				return;
		}

		this.activity.refreshFilterState();
	}
}
