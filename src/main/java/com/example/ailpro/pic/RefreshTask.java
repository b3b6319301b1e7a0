/*
 * Runnable that walks BitmapLoader.paths from selectedPosition to the end. It appends each decoded
 * bitmap and saves its copy, then sends message 1 to the adapter's handler.
 */
package com.example.ailpro.pic;

import android.graphics.Bitmap;

import java.io.IOException;

/**
 * 把新选取的图片压缩加载进BitmapLoader.bitmaps, 并以文件名存一份JPEG供发表时上传
 */
final class RefreshTask implements Runnable {

	final PublishImageAdapter adapter;

	RefreshTask(PublishImageAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void run() {
		// selectedPosition是已加载的图片数, 之后的路径是新选的
		while (BitmapLoader.selectedPosition < BitmapLoader.paths.size()) {
			String path = (String) BitmapLoader.paths.get(BitmapLoader.selectedPosition);
			Bitmap bitmap;
			try {
				bitmap = BitmapCache.decodeSampled(path);
			} catch (IOException e) {
				// 读不了的文件从已选图片中去掉
				e.printStackTrace();
				// Removing at selectedPosition shifts the next path into that slot, so the index
				// stays put.
				BitmapLoader.paths.remove(BitmapLoader.selectedPosition);
				continue;
			}
			BitmapLoader.bitmaps.add(bitmap);
			// For "/a/IMG_1.jpg" the name is "IMG_1.jpg", saved as "IMG_1.JPEG". A name without a
			// dot is used whole.
			String name = path.substring(path.lastIndexOf("/") + 1);
			int dot = name.lastIndexOf(".");
			ImageSaver.saveBitmap(bitmap, dot >= 0 ? name.substring(0, dot) : name);
			BitmapLoader.selectedPosition++;
		}
		adapter.handler.sendEmptyMessage(1);
	}
}
