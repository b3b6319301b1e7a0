package com.example.ailpro.log;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.b.a.b.d_2;
import com.b.a.b.e_2;

public final class ImageLoaderHelper {
	private static ImageLoaderHelper instance;

	public static d_2 buildOptions(int radius) {
		return new e_2().a(radius).b(radius).b().a(com.b.a.b.a.e.IN_SAMPLE_INT)
				.a(Bitmap.Config.RGB_565).c();
	}

	public static ImageLoaderHelper getInstance() {
		if (instance == null) {
			instance = new ImageLoaderHelper();
		}
		return instance;
	}

	public static void displayRoundedImage(Context context, String url,
			ImageView imageView, int radius) {
		com.b.a.b.f.a()
				.a(url,
						imageView,
						new e_2().a(0).b(0)
								.a().b()
								.a(com.b.a.b.a.e.IN_SAMPLE_INT)
								.a(Bitmap.Config.RGB_565).c(),
						new RoundedImageLoadListener(imageView, context, radius));
	}

	public static void displayImage(String url, ImageView imageView, int radius) {
		com.b.a.b.f.a().a(
				url,
				imageView,
				new e_2().a(radius).b(radius)
						.a().b()
						.a(com.b.a.b.a.e.IN_SAMPLE_INT)
						.a(Bitmap.Config.RGB_565).c());
	}

	public static void displayImageResized(String url, ImageView imageView,
			int radius) {
		com.b.a.b.f.a().a(
				url,
				imageView,
				new e_2().a(0).b(0)
						.a().b()
						.a(com.b.a.b.a.e.IN_SAMPLE_INT)
						.a(Bitmap.Config.RGB_565).c(),
				new SizedImageLoadListener(imageView, radius));
	}
}
