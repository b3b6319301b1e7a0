/*
 * Single-method callback that receives the target view together with the bitmap loaded for it.
 */
package com.example.ailpro.pic;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * 异步加载图片的回调接口: 图片显示之前调用
 */
public interface BitmapCallback {
	void onLoaded(ImageView iv, Bitmap bitmap, String remote);
}
