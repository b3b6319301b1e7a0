/*
 * When an image load finishes, puts a bitmap scaled by BaseActivity.scaleBitmapToWidth with the
 * stored radius into the target ImageView. A null bitmap leaves the view unchanged.
 */
package com.example.ailpro.log;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import com.example.ailpro.activity.BaseActivity;

final class RoundedImageLoadListener extends SimpleImageLoadingListener {
	private final ImageView imageView;
	private final Context context;
	private final int radius;

	RoundedImageLoadListener(ImageView imageView, Context context, int radius) {
		this.imageView = imageView;
		this.context = context;
		this.radius = radius;
	}

	@Override
	public final void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
		if (bitmap != null)
			imageView.setImageBitmap(BaseActivity.scaleBitmapToWidth(bitmap,
					radius));
	}
}
