package com.example.ailpro.main;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.a.a.h_2;
import com.example.ailpro.adapter.UserListAdapter3;
import com.example.ailpro.parser.JsonParser;
import com.example.ailpro.view.LoadingDialogHelper;

final class SearchHandler extends Handler {
	final SearchFragmentActivity activity;

	SearchHandler(SearchFragmentActivity paramSearchFragmentActivity) {
		super();
		this.activity = paramSearchFragmentActivity;
	}

	public final void handleMessage(Message msg) {
		switch (msg.what) {
			case 222:
				if (msg.obj.toString().equals("不限-0-不限-0-不限-0"))
					this.activity.regionText.setText("不限");
				else {
					this.activity.regionText.setText(
							msg.obj.toString().split("-")[0]);
				}
				this.activity.regionId = msg.obj.toString().split("-")[1];
				this.activity.refreshSearch();
				return;
			case 2:
				if (msg.obj.toString().equals("不限-不限"))
					this.activity.ageText.setText("不限");

				else {
					this.activity.ageText.setText(msg.obj.toString());
				}
				this.activity.refreshSearch();
				return;
				case 3:
					if (msg.obj.toString().equals("不限-不限")) {
						this.activity.heightText.setText("不限");
					} else {
						this.activity.heightText.setText(msg.obj.toString());
					}

					break;
			case 1:
				this.activity.refreshLayout.setRefreshing(false);
				LoadingDialogHelper.dismissLoading();
				String str = msg.obj.toString();
				this.activity.results = JsonParser.parseSearchResults(str);
				this.activity.tipView.setVisibility(View.GONE);
				// 每加载3页清理一次图片缓存
				if (this.activity.page % 3 == 0
						&& this.activity.page != 0)
				{
					Thread localThread = new Thread(new CacheTask(this));
					localThread.start();
					h_2.a(activity.getApplicationContext()).h();

				}
				if (this.activity.results.size() > 0)
				{
					if ((this.activity.page == 0)|| (this.activity.page % 10 == 0))
					{
						this.activity.adapter = new UserListAdapter3(
								this.activity, this.activity.results);
						this.activity.listView.setAdapter(this.activity.adapter);
						SearchFragmentActivity.onResultsLoaded(this.activity);
					}
					else
					{
						this.activity.adapter.updateItems(this.activity.results);
						SearchFragmentActivity.onResultsLoaded(this.activity);
					}
					return;
				}

				if ((this.activity.page != 0)|| (!this.activity.showRecommend))
					return;
				SearchFragmentActivity.prepareRecommend(this.activity);
				LoadingDialogHelper
				.showLoading(this.activity.context, "暂无搜索结果，为您推荐：");
				this.activity.search(this.activity.recommendParams);
				return;
			default:
				return;
		}

		this.activity.refreshSearch();
	}
}
