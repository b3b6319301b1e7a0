package com.example.ailpro.log;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.RelativeLayout;

final class SizedImageLoadListener implements com.b.a.b.a.d {
	private final ImageView imageView;
	private final int size;

	SizedImageLoadListener(ImageView imageView, int width) {
		this.imageView = imageView;
		this.size = width;
	}

	@Override
	public final void a(Bitmap bitmap) {
		imageView.setLayoutParams(new RelativeLayout.LayoutParams(size, size));
		imageView.setImageBitmap(bitmap);
	}
}
