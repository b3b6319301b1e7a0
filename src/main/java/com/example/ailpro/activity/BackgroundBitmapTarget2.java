package com.example.ailpro.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import com.example.ailpro.util.BitmapHelper;

/**
 * Glide target that takes a loaded bitmap and turns it into a drawable through BitmapHelper, using
 * the registration activity as context. It then sets that drawable as the background of the
 * activity's background layout.
 */
final class BackgroundBitmapTarget2 extends SimpleTarget {

	final RegisterActivity activity;
	
	BackgroundBitmapTarget2(RegisterActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onResourceReady(Object resource, GlideAnimation glideAnimation) {
		// The cast requires the Glide request to load a Bitmap; any other resource type throws
		// ClassCastException here.
		Bitmap bitmap = (Bitmap) resource;

		Drawable drawable = BitmapHelper.toDrawable(bitmap, activity);

		activity. backgroundLayout.setBackgroundDrawable(drawable);
	}
}
