/*
 * Grid adapter for chat message backgrounds. Unlike BorderAdapter, tags here are the plain
 * position string, and selection and download state live in shared preferences: "havedown" lists
 * positions already downloaded and "chat_tag" holds the selected position. getView shows the
 * download icon only for positions not yet in "havedown", registers each checkbox in checkBoxes
 * and ticks the selected cell. BgClickListener and ProgressHandler reach items, context,
 * checkBoxes and handler through package-private fields.
 */
package com.example.ailpro.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.example.ailpro.R;
import com.example.ailpro.activity.BaseActivity;
import com.example.ailpro.log.ImageLoaderHelper;
import com.example.ailpro.model.MsgBgList;
import com.example.ailpro.util.AppUtils;
import com.example.ailpro.util.PrefsHelper;

import cn.txplay.util.Logger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MsgBgAdapter extends BaseAdapter {
	public List items;
	Context context;
	private LayoutInflater inflater;
	private String logTag = "AdImageAdater";

	@SuppressLint({ "UseSparseArrays" })
	Map checkBoxes = new HashMap();
	/**
	 * Created together with the adapter, so it runs on the Looper of the thread that constructs
	 * the adapter; BgClickListener posts delayed what=0 messages to it.
	 */
	Handler handler = new ProgressHandler(this);

	public MsgBgAdapter(Context context, List items) {
		this.inflater = LayoutInflater.from(context);
		this.items = items;
		this.context = context;
	}

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int position) {
		return Integer.valueOf(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(final int position, View convertView, final ViewGroup p) {
		BgHolder holder;
		if (convertView == null) {
			convertView = this.inflater.inflate(R.layout.item_gridview_msg_bg, null);
			holder = new BgHolder(this);
			holder.image = ((ImageView) convertView.findViewById(R.id.item_img));
			holder.downloadedIcon = ((ImageView) convertView.findViewById(R.id.downloaded_icon));
			holder.progressBar = ((ProgressBar) convertView.findViewById(R.id.progress));
			holder.checkBox = ((CheckBox) convertView.findViewById(R.id.checkbox));
			holder.container = ((RelativeLayout) convertView.findViewById(R.id.container));

			convertView.setTag(holder);
		} else {
			holder = (BgHolder) convertView.getTag();
		}

		String haved = PrefsHelper.getPref(this.context, "havedown");

		// Substring test on the concatenated positions; for example, "havedown" equal to "25"
		// matches positions 2 and 5, so their icons are hidden.
		if (haved.indexOf(new StringBuilder(String.valueOf(position)).toString()) >= 0)
			holder.downloadedIcon.setVisibility(View.GONE);
		else {
			holder.downloadedIcon.setVisibility(View.VISIBLE);
		}

		// Position 0 never shows the download icon, whatever "havedown" holds.
		if (position == 0)
			holder.downloadedIcon.setVisibility(View.GONE);

		// All three views carry the position as their tag; BgClickListener and ProgressHandler
		// parse the container's tag back into an index into items.
		holder.container.setTag(new StringBuilder(String.valueOf(position)).toString());
		holder.checkBox.setTag(new StringBuilder(String.valueOf(position)).toString());
		holder.downloadedIcon.setTag(new StringBuilder(String.valueOf(position)).toString());

		if (this.checkBoxes.get(Integer.valueOf(position)) == null)
			this.checkBoxes.put(Integer.valueOf(position), holder.checkBox);
		ImageLoaderHelper.displayImage(((MsgBgList) this.items.get(position)).getImage(),
				holder.image, R.drawable.msg_default);

		// The listener captures position for the download check, while the item lookup on tap uses
		// the container's tag.
		holder.container.setOnClickListener(new BgClickListener(this, position));

		BgHolder h = (BgHolder) convertView.getTag();

		// "chat_tag" is written by BgClickListener or ProgressHandler; when it is empty, position
		// 0 is ticked as the default.
		String checkTag = PrefsHelper.getPref(this.context, "chat_tag");
		Logger.info(BaseActivity.logTag, "img_check:--" + checkTag);
		if (h.checkBox.getTag().toString().equals(checkTag)) {
			h.checkBox.setVisibility(View.VISIBLE);
			h.checkBox.setChecked(true);
		} else if ((AppUtils.isEmpty(checkTag)) && (position == 0)) {
			h.checkBox.setVisibility(View.VISIBLE);
			h.checkBox.setChecked(true);
		} else {
			h.checkBox.setChecked(false);
			h.checkBox.setVisibility(View.GONE);
		}

		return convertView;
	}
}
