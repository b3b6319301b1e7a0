/*
 * When a load finishes, makes the ImageView a size-by-size square and shows the bitmap, even if it
 * is null. The new RelativeLayout params replace the view's existing layout params, dropping their
 * rules and margins.
 */
package com.example.ailpro.log;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

final class SizedImageLoadListener extends SimpleImageLoadingListener {
	private final ImageView imageView;
	private final int size;

	SizedImageLoadListener(ImageView imageView, int width) {
		this.imageView = imageView;
		this.size = width;
	}

	@Override
	public final void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
		imageView.setLayoutParams(new RelativeLayout.LayoutParams(size, size));
		imageView.setImageBitmap(bitmap);
	}
}
