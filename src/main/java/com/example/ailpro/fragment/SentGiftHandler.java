/*
 * Same message protocol as GiftHandler, but for GiftListFragment. Code 0 renders items with
 * adapter mode 1, and 70 pays through PayCallback, which queues 40 when it succeeds. pageUrl holds
 * the item ID and listUrl holds the count, both parsed from msg.obj written as "itemId,count".
 */
package com.example.ailpro.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.txplay.util.HttpTask;
import cn.txplay.util.SignUtil;
import com.example.ailpro.activity.PayHelper;
import com.example.ailpro.adapter.GiftAdapter;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.MessageData;
import com.example.ailpro.util.PrefsHelper;

final class SentGiftHandler extends Handler {
	final GiftListFragment fragment;

	SentGiftHandler(GiftListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			// Ends both the refresh spinner and the load-more footer before choosing which view to
			// show.
			fragment.refreshLayout.setRefreshing(false);
			fragment.listView.onLoadComplete();
			if (fragment.items.size() > 0) {
				fragment.listView.setCanLoadMore(true);
				fragment.listView.setVisibility(View.VISIBLE);
				fragment.emptyView.setVisibility(View.GONE);
				if (fragment.page == 0) {
					fragment.adapter = new GiftAdapter(fragment.getActivity(),
							fragment.items, 1);
					fragment.listView.setAdapter(fragment.adapter);
					// Fewer than 10 items on page 0, for example 4, means the list is complete.
					if (fragment.items.size() < 10) {
						fragment.listView.showNoMoreData();
					}
				} else {
					fragment.adapter.appendGifts(fragment.items);
				}
				fragment.listView.setVisibility(View.VISIBLE);
				fragment.emptyView.setVisibility(View.GONE);
			} else {
				// An empty page 0 shows the empty view, which opens CompeteActivity when tapped.
				// An empty later page only stops load-more.
				if (fragment.page == 0) {
					fragment.listView.setVisibility(View.GONE);
					fragment.emptyView.setVisibility(View.VISIBLE);
					fragment.emptyView
							.setOnClickListener(new CompeteClickListener(this));
					fragment.listView.showNoMoreData();
				} else {
					fragment.listView.setCanLoadMore(false);
				}
			}
			break;
		case 30:
			// An obj of "8,2" yields itemID 8 and num 2. A string without a comma makes index 1
			// throw.
			fragment.pageUrl = msg.obj.toString().split(",")[0];
			fragment.listUrl = msg.obj.toString().split(",")[1];
			PrefsHelper.putStringPref(fragment.getActivity(), "paytype", "2");
			PayHelper.startPay(fragment.getActivity(), fragment.pageUrl,
					fragment.listUrl);
			break;
		case 40:
			// The session, the recipient sessionId, the item, the count and a message looked up by
			// item ID are signed together and appended to the send URL.
			String params = SignUtil.sign(UserInfo.getInstance(fragment.getActivity())
					.getSession()
					+ "&toUid="
					+ fragment.sessionId
					+ "&itemID="
					+ fragment.pageUrl
					+ "&num="
					+ fragment.listUrl
					+ "&content="
					+ MessageData.getMessageByCode(fragment.pageUrl));
			new HttpTask(new SentGiftSendCallback(this), fragment.getActivity())
					.request("http://api.service.example/index.php?c=MsgBox&a=SendGift" + params);
			break;
		case 60:
			fragment.pageUrl = msg.obj.toString().split(",")[0];
			fragment.listUrl = msg.obj.toString().split(",")[1];
			fragment.handler.sendEmptyMessage(40);
			break;
		case 70:
			fragment.pageUrl = msg.obj.toString().split(",")[0];
			fragment.listUrl = msg.obj.toString().split(",")[1];
			String url1 = "type=1&itemID=" + fragment.pageUrl + "&num="
					+ fragment.listUrl;
			new HttpTask(new PayCallback(this), fragment.getActivity())
					.request("http://api.service.example/index.php?c=Payment&a=pay"
							+ SignUtil.sign(UserInfo.getInstance(
									fragment.getActivity()).getSession()
									+ "&" + url1));
			break;
		default:
			break;
		}
	}
}
