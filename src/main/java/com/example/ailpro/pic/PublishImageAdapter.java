/*
 * Grid adapter for the publish screen that reads BitmapLoader's shared bitmap list directly. It
 * shows each picked image plus one add-image cell at the end. refresh starts a RefreshTask on a
 * new thread, and the adapter also owns a RefreshHandler built around itself.
 */
package com.example.ailpro.pic;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.example.ailpro.R;

/**
 * 说明： publish界面的adapter<br />
 * 界面上展示的所有动态发表图片都由此类获得<br />
 * 该类持有activity对象
 */
@SuppressLint("HandlerLeak")
public final class PublishImageAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	final PublishedActivity activity;

	private int lastPosition = -1;

	public PublishImageAdapter(PublishedActivity act, Context c) {
		activity = act;
		inflater = LayoutInflater.from(c);// 某个布局文件转换成View对象
	}

	Handler handler = new RefreshHandler(this);

	/**
	 * 在后台线程中刷新图片
	 */
	public final void refresh() {
		new Thread(new RefreshTask(this)).start();
	}

	@Override
	public final int getCount() {
		// The grid has one cell more than there are bitmaps: 3 picked images give 4 cells, and the
		// last one is the add cell.
		return BitmapLoader.bitmaps.size() + 1;
	}

	@Override
	public final Object getItem(int position) {
		return null;
	}

	@Override
	public final long getItemId(int position) {
		return 0;
	}

	@Override
	public final View getView(int position, View view, ViewGroup viewGroup) {
		ImageViewHolder holder;
		// A recycled view keeps its ImageViewHolder in its tag, so inflation and findViewById run
		// only for new views.
		if (view == null) {
			view = inflater.inflate(R.layout.published_gridview_item, viewGroup,
					false);// 实例化一个布局（false--不把视图放入父组件）

			holder = new ImageViewHolder(this);
			holder.imageView = (ImageView) view.findViewById(R.id.gridview_items_image);

			view.setTag(holder);

		} else {
			holder = (ImageViewHolder) view.getTag();
		}
		// 最后一格显示添加图片的占位图，满9张时隐藏
		holder.imageView.setVisibility(View.VISIBLE);
		if (position == BitmapLoader.bitmaps.size()) {
			holder.imageView.setImageBitmap(BitmapFactory.decodeResource(activity.getResources(),
					R.drawable.placeholder_2));
			// With 9 bitmaps the add cell sits at position 9 and is hidden, which stops further
			// picks at nine.
			if (position == 9) {
				holder.imageView.setVisibility(View.GONE);
			}
		} else {
			holder.imageView.setImageBitmap((Bitmap) BitmapLoader.bitmaps.get(position));
		}
		return view;
	}
}
