package com.example.ailpro.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.example.ailpro.util.BitmapHelper;

final class BackgroundBitmapTarget2 extends com.a.a.h.b.g {

	final RegisterActivity activity;
	
	BackgroundBitmapTarget2(RegisterActivity activity) {
		this.activity=activity;
	}

	@Override
	public void a(Object resource, com.a.a.h.a.d glideAnimation) {
		// resource must be a Bitmap, or the cast throws ClassCastException.
		Bitmap bitmap = (Bitmap) resource;

		Drawable drawable = BitmapHelper.toDrawable(bitmap, activity);

		// Replaces backgroundLayout's background with the converted bitmap.
		activity. backgroundLayout.setBackgroundDrawable(drawable);
	}
}
