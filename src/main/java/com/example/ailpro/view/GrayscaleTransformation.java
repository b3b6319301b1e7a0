/*
 * A Glide transformation that draws the loaded bitmap through a zero-saturation color matrix into
 * a bitmap of the same size, producing a grayscale copy. The public constructor takes Glide's
 * shared bitmap pool. transform borrows its output bitmap from that pool when one is free and
 * wraps the result in a BitmapResource tied to the same pool. getId gives Glide a fixed cache key
 * for the transformation.
 */
package com.example.ailpro.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

public final class GrayscaleTransformation implements Transformation {
    private BitmapPool bitmapPool;

    public GrayscaleTransformation(Context context) {
        this(Glide.get(context).getBitmapPool());
    }

    private GrayscaleTransformation(BitmapPool bitmapPool) {
        this.bitmapPool = bitmapPool;
    }

    @Override
    public final Resource transform(Resource resource, int outWidth, int outHeight) {
        // resource.get() must yield a Bitmap, or the cast throws. outWidth and outHeight are
        // ignored, so the output keeps the source size.
        Bitmap bitmap = (Bitmap)resource.get();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Some bitmaps report a null config; falling back to ARGB_8888 gives the pool and
        // createBitmap a valid one.
        Config config = bitmap.getConfig() != null ? bitmap.getConfig() : Config.ARGB_8888;
        // Reuses a pooled bitmap with the same size and config; null means none is free, so a new
        // one is allocated.
        Bitmap grayBitmap = this.bitmapPool.get(width, height, config);
        if(grayBitmap == null) {
            grayBitmap = Bitmap.createBitmap(width, height, config);
        }

        Canvas canvas = new Canvas(grayBitmap);
        ColorMatrix colorMatrix = new ColorMatrix();
        // A saturation of 0 makes the matrix replace each pixel's color with a weighted gray of
        // its red, green and blue.
        colorMatrix.setSaturation(0.0F);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        canvas.drawBitmap(bitmap, 0.0F, 0.0F, paint);
        return BitmapResource.obtain(grayBitmap, this.bitmapPool);
    }

    @Override
    public final String getId() {
        // The id is constant because transform takes no settings, so every instance produces the
        // same output for the same input.
        return "GrayscaleTransformation()";
    }
}
