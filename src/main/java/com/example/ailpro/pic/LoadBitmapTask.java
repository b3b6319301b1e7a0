/*
 * Worker thread that produces one bitmap for a BitmapCache. It takes the sampled decode for a
 * local file or reads the remote URL. It stores the result under path, then posts to the cache's
 * handler, so the callback and setImageBitmap run on that handler's thread.
 */
package com.example.ailpro.pic;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import cn.txplay.util.Logger;

import java.io.InputStream;
import java.net.URL;

/**
 * 后台线程加载一张图片: 本地文件按采样率压缩, 否则从网络下载; 存入缓存后回到主线程显示
 */
final class LoadBitmapTask extends Thread {
	final BitmapCache cache;
	private final boolean isLocal;
	private final String local;
	private final String remote;
	private final String path;
	private final BitmapCallback callback;
	private final ImageView iv;

	LoadBitmapTask(BitmapCache cache, boolean isLocal, String local, String remote, String path,
			BitmapCallback callback, ImageView iv) {
		this.cache = cache;
		this.isLocal = isLocal;
		this.local = local;
		this.remote = remote;
		this.path = path;
		this.callback = callback;
		this.iv = iv;
	}

	@Override
	public final void run() {
		Bitmap loaded = null;
		try {
			if (isLocal) {
				loaded = BitmapCache.decodeSampled(local);
			} else {
				InputStream in = new URL(remote).openStream();
				loaded = BitmapFactory.decodeStream(in);
				in.close();
			}
		} catch (Exception e) {
			Logger.warn(cache.className, "load failed: " + path);
		}
		// Any exception was only logged, and a failed decode also leaves null; either way nothing
		// is cached or shown.
		if (loaded == null) {
			return;
		}
		cache.putCache(path, loaded);
		// Copied to a final local so the anonymous Runnable can capture it.
		final Bitmap bitmap = loaded;
		cache.handler.post(new Runnable() {
			@Override
			public void run() {
				if (callback != null) {
					// The callback receives the remote URL before the bitmap is put into the view.
					callback.onLoaded(iv, bitmap, remote);
				}
				iv.setImageBitmap(bitmap);
			}
		});
	}
}
