/*
 * Row holder that ties a reused ImageView to the PublishImageAdapter it belongs to.
 */
package com.example.ailpro.pic;

import android.widget.ImageView;

final class ImageViewHolder {
	final PublishImageAdapter adapter;
	ImageView imageView;

	ImageViewHolder(PublishImageAdapter adapter) {
		this.adapter = adapter;
	}
}
