/*
 * Loads images for ImageViews from a local file path or a web address and keeps decoded bitmaps in
 * an in-memory map of soft references keyed by that path. display checks the map first and, on a
 * miss, blanks the view and hands the work to a LoadBitmapTask thread. putCache stores results
 * under the same key. decodeSampled is a static helper that reads a file twice, first for its size
 * and then for a power-of-two downsampled bitmap.
 */
package com.example.ailpro.pic;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.ImageView;

import cn.txplay.util.Logger;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.HashMap;

/**
 * 说明：从本地或者网络拉取图片的时候要用到的缓存管理器, 可以直接调用管理器的方法
 */
public class BitmapCache extends Activity {
	
	
	/** 内存缓存 */
	private HashMap cache = new HashMap();
	public Handler handler = new Handler();
	public final String className = getClass().getSimpleName();

	/**
	 * 按采样率压缩加载本地图片，
	 * 参数： BitmapFactory.Options
	 * @throws IOException 
	 */
	public static Bitmap decodeSampled(String pathName) throws IOException {

		// 先只读取Bitmap的边框大小而不加载进内存
		BufferedInputStream is = new BufferedInputStream(new FileInputStream(
				new File(pathName)));
		BitmapFactory.Options options = new BitmapFactory.Options();
		// With inJustDecodeBounds set, decodeStream fills only outWidth and outHeight and returns
		// no pixels.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeStream(is, null, options);
		is.close();
		// 找到使宽高都不超过上限的采样指数
		int maxSize = 256; // 宽高上限256
		int sampleSize = 0;
		// Raises the shift until both sides fit in 256: for 1000x600, shift 1 gives 500x300 and
		// shift 2 gives 250x150, so sampleSize ends at 2 and inSampleSize becomes 4.
		while (options.outWidth >> sampleSize > maxSize
				|| options.outHeight >> sampleSize > maxSize) {
			sampleSize = sampleSize + 1;
		}

		is = new BufferedInputStream(new FileInputStream(new File(pathName)));
		options.inSampleSize = (int) Math.pow(2.0, sampleSize);
		options.inJustDecodeBounds = false;

		Bitmap bitmap = BitmapFactory.decodeStream(is, null, options);
		is.close();
		return bitmap;
	}

	/**
	 * 显示图片，首先查看缓存，没有命中再开线程加载
	 * 可以直接调用的方法
	 * @param iv 要显示中的ImageView
	 * @param local 本地文件路径
	 * @param remote 网络图片路径
	 * @param callback 异步加载回调接口, 如果不需要可以赋null
	 */
	public final void display(ImageView iv, String local, String remote, BitmapCallback callback) {

		// 文件路径和网址都没指定就不做后面的操作了
		if (TextUtils.isEmpty(local) && TextUtils.isEmpty(remote)) {
			Logger.warn(className, "no paths pass in");
			return;
		}

		// 先判断有没有指定本地路径，没有本地路径去获取网络路径
		boolean isLocal;
		String path;
		// A local path wins when both are given, and the chosen path is also the cache key.
		if (!TextUtils.isEmpty(local)) {
			isLocal = true;
			path = local;
		} else {
			if (TextUtils.isEmpty(remote)) {
				return;
			}
			isLocal = false;
			path = remote;
		}

		// 缓存中的图片可能已被回收，所以这里要判断bitmap是否为空
		if (cache.containsKey(path)) {
			SoftReference<Bitmap> softRef = (SoftReference<Bitmap>) cache.get(path);
			Bitmap bitmap = softRef.get();
			if (bitmap != null) {
				if (callback != null) {
					// The callback runs before the bitmap is set, and it receives remote even when
					// the image came from local.
					callback.onLoaded(iv, bitmap, remote);
				}
				iv.setImageBitmap(bitmap);
				Logger.debug(className, "hit cache");
				return;
			}
		}

		// 缓存没有命中：先清空显示，然后开一个线程去加载图片
		Bitmap bitmap = null;
		iv.setImageBitmap(bitmap);
		// Loading continues on its own thread, and the task receives this cache, both paths, the
		// chosen key, the callback and the view.
		new LoadBitmapTask(this, isLocal, local, remote, path, callback, iv).start();
	}

	/**
	 * 把图片存入缓存管理
	 * @param path 缓存的键
	 * @param bitmap 要缓存的图片
	 */
	public final void putCache(String path, Bitmap bitmap) {
		// Empty keys and null bitmaps are dropped, and a bitmap under an existing key replaces the
		// old entry.
		if (TextUtils.isEmpty(path) || bitmap == null) {
			return;
		}
		cache.put(path, new SoftReference<Bitmap>(bitmap));
	}
}
