/*
 * Static helpers that show an image URL in an ImageView through the global image loader. They
 * share the same options: disk caching, in-sample downscaling and RGB_565 bitmaps. buildOptions
 * and displayImage pass their int as the loading and failure placeholder resource. The rounded and
 * resized variants use placeholder 0 and hand the loaded bitmap to a listener for post-processing.
 * The loader must be initialised first, as MyApplication.onCreate does.
 */
package com.example.ailpro.log;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public final class ImageLoaderHelper {
	/**
	 * Created lazily on the first getInstance call; the class holds no instance state.
	 */
	private static ImageLoaderHelper instance;

	public static DisplayImageOptions buildOptions(int radius) {
		// Unlike the display methods, these options do not enable the memory cache.
		return new DisplayImageOptions.Builder().showImageOnLoading(radius).showImageOnFail(radius).cacheOnDisk(true).imageScaleType(ImageScaleType.IN_SAMPLE_INT)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	public static ImageLoaderHelper getInstance() {
		if (instance == null) {
			instance = new ImageLoaderHelper();
		}
		return instance;
	}

	public static void displayRoundedImage(Context context, String url,
			ImageView imageView, int radius) {
		// radius is passed to RoundedImageLoadListener, which rescales the loaded bitmap with it.
		ImageLoader.getInstance()
				.displayImage(url,
						imageView,
						new DisplayImageOptions.Builder().showImageOnLoading(0).showImageOnFail(0)
								.cacheInMemory(true).cacheOnDisk(true)
								.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
								.bitmapConfig(Bitmap.Config.RGB_565).build(),
						new RoundedImageLoadListener(imageView, context, radius));
	}

	public static void displayImage(String url, ImageView imageView, int radius) {
		ImageLoader.getInstance().displayImage(
				url,
				imageView,
				new DisplayImageOptions.Builder().showImageOnLoading(radius).showImageOnFail(radius)
						.cacheInMemory(true).cacheOnDisk(true)
						.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
						.bitmapConfig(Bitmap.Config.RGB_565).build());
	}

	public static void displayImageResized(String url, ImageView imageView,
			int radius) {
		// The listener turns the view into a radius-by-radius square once loading completes.
		ImageLoader.getInstance().displayImage(
				url,
				imageView,
				new DisplayImageOptions.Builder().showImageOnLoading(0).showImageOnFail(0)
						.cacheInMemory(true).cacheOnDisk(true)
						.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
						.bitmapConfig(Bitmap.Config.RGB_565).build(),
				new SizedImageLoadListener(imageView, radius));
	}
}
