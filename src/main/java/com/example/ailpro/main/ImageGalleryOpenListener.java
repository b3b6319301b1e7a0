/*
 * Opens the image gallery for an item position captured at construction. Each tile needs its own
 * instance.
 */
package com.example.ailpro.main;

import android.content.Intent;
import android.view.View;

import com.example.ailpro.activity.ImageGalleryActivity;

final class ImageGalleryOpenListener implements View.OnClickListener {
	ImageGalleryOpenListener(WdFragmentActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}
	
	final WdFragmentActivity activity;
	private final int position;

	@Override
	public final void onClick(View view) {
        Intent intent = new Intent(activity, ImageGalleryActivity.class);
		// The extra is one-based and a String, so position 0 is sent as "1" and position 4 as "5".
		intent.putExtra("position", new StringBuilder(String.valueOf(position+1)).toString());
		activity.startActivity(intent);
	}
}
