/*
 * Static helpers that write picked bitmaps as JPEG files under savePath and delete them again; the
 * two methods share only that directory.
 */
package com.example.ailpro.pic;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 说明：待上传图片的本地副本，以 JPEG 存在 savePath 下，文件名为 name + ".JPEG"
 */
public final class ImageSaver {

	/** 副本所在目录，以 "/" 结尾 */
	public static String savePath = Environment.getExternalStorageDirectory().getPath()
			+ "/SystemAILImage/upload/";

	public static void saveBitmap(Bitmap bitmap, String name) {
		File dir = new File(savePath);
		// mkdirs creates any missing parents. Its result is not checked, so a missing directory
		// surfaces as the IOException caught below.
		dir.mkdirs();
		try {
			FileOutputStream out = new FileOutputStream(new File(dir, name + ".JPEG"));
			// Quality 100 is the highest JPEG quality setting.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
			out.flush();
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/** 删除全部副本 */
	public static void clear() {
		File[] files = new File(savePath).listFiles();
		// listFiles gives null when the directory does not exist, and then there is nothing to
		// delete.
		if (files == null) {
			return;
		}
		for (int i = 0; i < files.length; i++) {
			files[i].delete();
		}
	}
}
