/*
 * Adapter for the album list. Each row is drawn from one Bucket, and the cover is loaded through a
 * BitmapCache owned by this adapter.
 */
package com.example.ailpro.pic;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.ailpro.R;
import com.example.ailpro.adapter.BaseListAdapter;

import java.util.List;

/**
 * 说明：本地相册列表（ImageManager.Bucket），每格显示第一张图、相册名和张数
 */
public final class ImagePickAdapter extends BaseListAdapter {

	BitmapCache cache = new BitmapCache();

	public ImagePickAdapter(Activity act, List buckets) {
		super(act, buckets);
	}

	@Override
	public final View getView(int position, View view, ViewGroup parent) {
		// A new row is inflated only when no recycled one is supplied.
		if (view == null) {
			view = LayoutInflater.from(this.context).inflate(R.layout.item_image_bucket, parent, false);
		}
		ImageManager.Bucket bucket = (ImageManager.Bucket) this.items.get(position);
		ImageView cover = (ImageView) view.findViewById(R.id.image);
		// An empty bucket has no first item to load, so the shared placeholder bitmap is shown
		// instead.
		if (bucket.items.size() > 0) {
			this.cache.display(cover, ((ImageManager.Item) bucket.items.get(0)).imagePath, null, null);
		} else {
			cover.setImageBitmap(TestPicActivity.placeholderBitmap);
		}
		((TextView) view.findViewById(R.id.name)).setText(bucket.name);
		((TextView) view.findViewById(R.id.count)).setText(bucket.items.size() + "张");
		return view;
	}
}
