/*
 * Message-driven controller for GiftFragment that changes the fragment's fields and views. Code 0
 * renders a loaded page and 30 starts a payment through PayHelper. Code 40 sends the chosen gift
 * to selectedUid, and 60 stores an item and count and then queues 40. Code 70 requests a payment
 * whose response goes to SaveUserInfoCallback. Codes 30, 60 and 70 expect msg.obj as
 * "itemId,count" and leave both values in the fragment for code 40 to read.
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

final class GiftHandler extends Handler {
	final GiftFragment fragment;

	GiftHandler(GiftFragment giftlistfragment) {
		this.fragment = giftlistfragment;
	}

	@Override
	public final void handleMessage(final Message msg) {
		switch (msg.what) {
		case 0:
			// Stops both the pull-to-refresh spinner and the list's load-more state before
			// deciding what to show.
			this.fragment.refreshView.setRefreshing(false);
			this.fragment.listView.onLoadComplete();
			if (this.fragment.gifts.size() > 0) {
				this.fragment.listView.setCanLoadMore(true);
				this.fragment.listView.setVisibility(View.VISIBLE);
				this.fragment.emptyImage.setVisibility(View.GONE);
				if (this.fragment.page == 0) {
					this.fragment.adapter = new GiftAdapter(
							this.fragment.getActivity(), this.fragment.gifts,
							0);
					this.fragment.listView.setAdapter(this.fragment.adapter);
					// A first page with fewer than 10 gifts, for example 7, is treated as the
					// whole list, so the footer shows no more data.
					if (this.fragment.gifts.size() < 10) {
						this.fragment.listView.showNoMoreData();
					}
				} else {
					this.fragment.adapter.appendGifts(this.fragment.gifts);
				}
				this.fragment.listView.setVisibility(View.VISIBLE);
				this.fragment.emptyImage.setVisibility(View.GONE);
			} else if (this.fragment.page == 0) {
				// An empty first page swaps the list for the empty image, and tapping that image
				// opens MyXdActivity.
				this.fragment.listView.setVisibility(View.GONE);
				this.fragment.emptyImage.setVisibility(View.VISIBLE);
				this.fragment.emptyImage.setOnClickListener(new MyXdClickListener(this));
				this.fragment.listView.showNoMoreData();
			} else {
				// An empty later page only turns off further load-more and keeps the rows already
				// shown.
				this.fragment.listView.setCanLoadMore(false);
			}
			break;
		case 30:
			// An obj of "12,3" gives itemId "12" and giftCount "3". A string without a comma makes
			// index 1 throw ArrayIndexOutOfBoundsException.
			this.fragment.itemId = msg.obj.toString().split(",")[0];
			this.fragment.giftCount = msg.obj.toString().split(",")[1];
			PrefsHelper.putStringPref(this.fragment.getActivity(), "paytype",
					"2");
			PayHelper.startPay(this.fragment.getActivity(), this.fragment.itemId,
					this.fragment.giftCount);
			break;
		case 40:
			// Depends on selectedUid, itemId and giftCount being set earlier. The message content
			// is looked up from the item ID.
			String params = SignUtil.sign(UserInfo.getInstance(
					this.fragment.getActivity()).getSession()
					+ "&toUid="
					+ this.fragment.selectedUid
					+ "&itemID="
					+ this.fragment.itemId
					+ "&num="
					+ this.fragment.giftCount
					+ "&content="
					+ MessageData.getMessageByCode(this.fragment.itemId));
			new HttpTask(new GiftSendCallback(this), this.fragment
					.getActivity()).request("http://api.service.example/index.php?c=MsgBox&a=SendGift" + params);
			break;
		case 60:
			this.fragment.itemId = msg.obj.toString().split(",")[0];
			this.fragment.giftCount = msg.obj.toString().split(",")[1];
			this.fragment.handler.sendEmptyMessage(40);
			break;
		case 70:
			this.fragment.itemId = msg.obj.toString().split(",")[0];
			this.fragment.giftCount = msg.obj.toString().split(",")[1];
			String url2 = "type=1&itemID=" + this.fragment.itemId + "&num="
					+ this.fragment.giftCount;
			new HttpTask(new SaveUserInfoCallback(this), this.fragment
					.getActivity()).request("http://api.service.example/index.php?c=Payment&a=pay"
					+ SignUtil.sign(UserInfo.getInstance(
							this.fragment.getActivity()).getSession()
							+ "&" + url2));
			break;
		default:
			break;
		}
	}
}
