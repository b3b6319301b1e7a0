/*
 * Caches the badge, thumbnail and container views of an ImageAdapter cell so that recycled cells
 * skip findViewById.
 */
package com.example.ailpro.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class ImageViewHolder {
    final ImageAdapter adapter;
    TextView badge;
    ImageView thumbnail;
    LinearLayout container;

    ImageViewHolder(ImageAdapter imageAdapter) {
        this.adapter = imageAdapter;
    }
}
