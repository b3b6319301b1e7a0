/*
 * Resizes images that Universal Image Loader has finished loading for DtContentActivity. A large
 * bitmap is scaled along its longer side and set on the ImageView given at construction.
 */
package com.example.ailpro.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

final class BitmapScaleCallback
  extends SimpleImageLoadingListener
{
  final DtContentActivity activity;
  private final ImageView imageView;
  
  BitmapScaleCallback(DtContentActivity dtContentActivity, ImageView image)
  {
    activity = dtContentActivity;
    imageView = image;
  }
  
  public final void onLoadingComplete(String imageUri, View view, Bitmap bitmap)
  {
    int j = bitmap.getWidth();
    int i = bitmap.getHeight();
    // only large images are scaled down and shown
    if ((j > 400) || (i > 400))
    {
      Bitmap scaledBitmap;
      // Square images above 400 go to the height branch. For example, 800x600 scales by width,
      // while 500x900 and 500x500 scale by height, all to the pixel size BaseActivity.dip2px
      // returns for 200.
      if (j > i) {
        scaledBitmap = BaseActivity.scaleBitmapToWidth(bitmap, BaseActivity.dip2px(activity.context, 200.0F));
      } else {
        scaledBitmap = BaseActivity.scaleBitmapToHeight(bitmap, BaseActivity.dip2px(activity.context, 200.0F));
      }
      imageView.setImageBitmap(scaledBitmap);
    }
  }
}
