/*
 * Fits the single image of a one-picture talk once it has loaded: a bitmap wider or taller than
 * 400 px is scaled so its longer side becomes 200 dp in pixels, with ties scaled by height, and
 * the result is set on the view given at construction.
 */
package com.example.ailpro.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.example.ailpro.activity.BaseActivity;

final class ScaledImageLoadListener extends SimpleImageLoadingListener {
    final TalkAdapter adapter;
    private final ImageView imageView;

    ScaledImageLoadListener(TalkAdapter adapter, ImageView imageView) {
        super();
        this.adapter = adapter;
        this.imageView = imageView;
    }

    @Override
    public final void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
        Bitmap scaled;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Bitmaps of 400 px or less on both sides are not touched here.
        if (width > 400 || height > 400) {
            if (width > height) {
                scaled = BaseActivity.scaleBitmapToWidth(bitmap, BaseActivity
                        .dip2px(this.adapter.context, 200f));
            } else {
                scaled = BaseActivity.scaleBitmapToHeight(bitmap,
                        BaseActivity.dip2px(this.adapter.context, 200f));
            }
            this.imageView.setImageBitmap(scaled);
        }
    }
}
