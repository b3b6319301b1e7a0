/*
 * Grid adapter for message borders. Each cell is tagged with its position plus one, and that
 * string is the border id used by the server request, UserInfo's msg_border and the click listener
 * alike. getView registers each cell's checkbox in checkBoxes under the same number and ticks the
 * one matching the saved border, or the first cell when none is saved. Clicks go through
 * BorderClickListener to either applyBorder or purchaseItem, and a successful PurchaseCallback
 * then calls applyBorder too.
 */
package com.example.ailpro.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.ailpro.R;
import com.example.ailpro.activity.BaseActivity;
import com.example.ailpro.log.ImageLoaderHelper;
import com.example.ailpro.model.MsgBorderList;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.AppUtils;
import com.example.ailpro.util.ToastUtil;
import com.example.ailpro.view.ConfirmDialog;

import cn.txplay.util.HttpTask;
import cn.txplay.util.Logger;
import cn.txplay.util.SignUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class BorderAdapter extends BaseAdapter {
	public List items;
	Context context;
	private LayoutInflater inflater;
	UserInfo userInfo;
	String logTag = "AdImageAdater";

	@SuppressLint({ "UseSparseArrays" })
	Map checkBoxes = new HashMap();
	/**
	 * Holder of the row currently being bound; it is overwritten on every getView call, so it is
	 * only meaningful inside that call.
	 */
	BorderHolder holder = null;
	String msgBorder;

	public BorderAdapter(Context context, List items) {
		this.inflater = ((LayoutInflater) context.getSystemService("layout_inflater"));
		this.items = items;
		this.userInfo = UserInfo.getInstance(context);
		this.context = context;
		// Border id read once at construction; getView compares against this snapshot, and
		// applyBorder does not update it.
		this.msgBorder = this.userInfo.getMsg_border();
	}

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int position) {
		return null;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(final int position, View convertView, ViewGroup p) {
		if (convertView == null) {
			convertView = this.inflater.inflate(R.layout.item_gridview_msg_border, null);

			this.holder = new BorderHolder(this);
			this.holder.image = ((ImageView) convertView.findViewById(R.id.item_img));
			this.holder.label = ((TextView) convertView.findViewById(R.id.msg_border_label));
			this.holder.checkBox = ((CheckBox) convertView.findViewById(R.id.checkbox));
			this.holder.container = ((RelativeLayout) convertView.findViewById(R.id.container));

			convertView.setTag(this.holder);
		} else {
			this.holder = (BorderHolder) convertView.getTag();
		}

		if (position == 0) {
			this.holder.label.setVisibility(View.GONE);
		} else {
			this.holder.label.setVisibility(View.VISIBLE);
		}
		// Tags are one-based: position 0 gets "1", position 4 gets "5"; BorderClickListener
		// subtracts one to get the position back.
		this.holder.container.setTag(new StringBuilder(String.valueOf(position + 1)).toString());
		this.holder.checkBox.setTag(new StringBuilder(String.valueOf(position + 1)).toString());

		// Only the first checkbox seen for an id is stored; later binds of the same id leave the
		// entry unchanged.
		if (this.checkBoxes.get(Integer.valueOf(position + 1)) == null) {
			this.checkBoxes.put(Integer.valueOf(position + 1), this.holder.checkBox);
		}
		ImageLoaderHelper.displayRoundedImage(this.context,
				((MsgBorderList) this.items.get(position)).getList_image(), this.holder.image,
				BaseActivity.getScreenWidth(this.context) / 2);

		// The listener holds no position; it reads the border id from the tapped container's tag.
		this.holder.container.setOnClickListener(new BorderClickListener(this));

		Logger.info(BaseActivity.logTag, "img_check:--" + this.msgBorder);
		// Ticks this cell if its id equals the saved border; with no saved border, position 0 is
		// ticked as the default.
		if (this.holder.checkBox.getTag().toString().equals(this.msgBorder)) {
			this.holder.checkBox.setVisibility(View.VISIBLE);
			this.holder.checkBox.setChecked(true);
		} else if ((AppUtils.isEmpty(this.msgBorder)) && (position == 0)) {
			this.holder.checkBox.setVisibility(View.VISIBLE);
			this.holder.checkBox.setChecked(true);
		} else {
			this.holder.checkBox.setChecked(false);
			this.holder.checkBox.setVisibility(View.GONE);
		}

		return convertView;
	}

	/**
	 * Clears every registered checkbox (ids 1 to size), sends the chosen id to the server, saves
	 * it locally in UserInfo, ticks the tapped cell and finishes the Activity. The local save does
	 * not wait for the server reply.
	 */
	final void applyBorder(View v) {
		for (int j = 1; j <= this.checkBoxes.size(); j++) {
			CheckBox box = (CheckBox) this.checkBoxes.get(Integer.valueOf(j));

			if (box != null) {
				box.setChecked(false);
				box.setVisibility(View.GONE);
			}
		}
		String borderId = v.getTag().toString();
		String url = "http://app.example/index.php?c=Setting&a=SetMsgBorder"
				+ UserInfo.getInstance(this.context).getSession() + "&msg_border=" + borderId;
		// HttpTask delivers the reply to MessageCallback, which only shows the server's resultInfo
		// as a toast.
		new HttpTask(new MessageCallback(this), this.context).request(url);

		UserInfo.getInstance(this.context).setMsg_border(v.getTag().toString());
		UserInfo.getInstance(this.context).saveUserInfo(this.context);

		((CheckBox) v.findViewById(R.id.checkbox)).setChecked(true);
		((CheckBox) v.findViewById(R.id.checkbox)).setVisibility(View.VISIBLE);
		((Activity) this.context).finish();
	}

	/**
	 * Buys one unit of the given item when the cached money is at least 5, otherwise offers a
	 * recharge dialog. For example, money "3" shows the dialog, while money "12" sends a signed
	 * pay request, and on success PurchaseCallback applies the border for v. A non-numeric money
	 * string lands in the catch block and shows a toast.
	 */
	final void purchaseItem(View v, String id) {
		try {
			if (5 > Integer.parseInt(this.userInfo.getMoney())) {
				new ConfirmDialog(this.context, "您的恋币不足，是否要充值？", new RechargeCallback(
						this), "充值");
			} else {
				// Type 1, the item id and quantity 1 are appended to the session and signed
				// together by SignUtil before being added to the pay URL.
				String params = "type=1&itemID=" + id + "&num=1";
				new HttpTask(new PurchaseCallback(this, v), this.context)
						.request("http://app.example/index.php?c=Payment&a=pay"
								+ SignUtil.sign(UserInfo.getInstance(this.context).getSession() + "&"
										+ params));
			}
		} catch (Exception e) {
			ToastUtil.show("请输入整数");
		}
	}
}
