package com.example.ailpro.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import com.a.a.h_2;
import com.a.a.d.g;
import com.a.a.d.b.x;
import com.a.a.d.b.a.e;
import com.a.a.d.d.a.c;

/**
 * Makes a grayscale copy of a bitmap by drawing it through a zero-saturation color matrix.
 */
public final class GrayscaleTransformation implements g {
    private e bitmapPool;

    public GrayscaleTransformation(Context context) {
        this(h_2.a(context).a());
    }

    private GrayscaleTransformation(e bitmapPool) {
        this.bitmapPool = bitmapPool;
    }

    @Override
    public final x a(x resource, int outWidth, int outHeight) {
        // resource.b() must yield a Bitmap, or the cast throws. outWidth and outHeight are
        // ignored, so the output keeps the source size.
        Bitmap bitmap = (Bitmap)resource.b();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // A bitmap can report a null config, so ARGB_8888 is used then to allow allocating the
        // target.
        Config config = bitmap.getConfig() != null ? bitmap.getConfig() : Config.ARGB_8888;
        // A bitmap taken from the pool is preferred, and a new one is created only when the pool
        // returns null.
        Bitmap grayBitmap = this.bitmapPool.a(width, height, config);
        if(grayBitmap == null) {
            grayBitmap = Bitmap.createBitmap(width, height, config);
        }

        Canvas canvas = new Canvas(grayBitmap);
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(0.0F);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        canvas.drawBitmap(bitmap, 0.0F, 0.0F, paint);
        return c.a(grayBitmap, this.bitmapPool);
    }

    /**
     * This method returns a constant string, so every instance yields the same value.
     */
    @Override
    public final String a() {
        return "GrayscaleTransformation()";
    }
}
