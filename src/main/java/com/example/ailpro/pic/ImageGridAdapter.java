/*
 * Multi-select grid adapter over one album's ImageManager.Item list. A tap reaches select, which
 * flips the item's selected flag and keeps selectedPaths in step with it. It then reports the new
 * count and redraws. getView turns each item's flag into the tick overlay and loads the thumbnail
 * through a BitmapCache owned by this adapter.
 */
package com.example.ailpro.pic;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.ailpro.R;
import com.example.ailpro.adapter.BaseListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明：一个相册里的图片（ImageManager.Item），可多选<br />
 * select 选中或取消一张；连同 BitmapLoader 里已选的最多9张，超出时向 handler 发消息0<br />
 * 选中张数变化时通知 Callback；selectedPaths 按选中的先后记着路径
 */
public final class ImageGridAdapter extends BaseListAdapter {

	/** 选中张数变化的回调 */
	public interface Callback {
		void onCountChanged(int count);
	}

	Handler handler;
	Callback callback;
	/**
	 * Raw list of path strings, in the order they were picked.
	 */
	List selectedPaths = new ArrayList();
	BitmapCache cache = new BitmapCache();

	public ImageGridAdapter(Activity act, List items, Handler handler) {
		super(act, items);
		this.handler = handler;
	}

	public final void setCallback(Callback callback) {
		this.callback = callback;
	}

	/** 选中或取消第 position 张 */
	public final void select(int position) {
		ImageManager.Item item = (ImageManager.Item) this.items.get(position);
		if (item.selected) {
			item.selected = false;
			// remove(Object) drops the first entry equal to this item's path.
			this.selectedPaths.remove(item.imagePath);
		} else if (BitmapLoader.paths.size() + this.selectedPaths.size() >= 9) {
			this.handler.sendEmptyMessage(0);
			return;
		} else {
			item.selected = true;
			this.selectedPaths.add(item.imagePath);
		}
		if (this.callback != null) {
			this.callback.onCountChanged(this.selectedPaths.size());
		}
		// Redraw so getView shows or hides the isselected overlay from the new flag.
		notifyDataSetChanged();
	}

	@Override
	public final View getView(int position, View view, ViewGroup parent) {
		// Inflate only when the grid hands over no recycled cell to reuse.
		if (view == null) {
			view = LayoutInflater.from(this.context).inflate(R.layout.item_image_grid, parent, false);
		}
		ImageManager.Item item = (ImageManager.Item) this.items.get(position);
		this.cache.display((ImageView) view.findViewById(R.id.image), item.imagePath, null, null);
		view.findViewById(R.id.isselected).setVisibility(item.selected ? View.VISIBLE : View.GONE);
		return view;
	}
}
