package com.example.ailpro.net;

import android.content.Context;
import android.os.Handler;

import cn.txplay.util.HttpUploader;
import cn.txplay.util.ResultCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Uploads one local file as a multipart part and hands the server's answer to the handler as
 * message 1. upload blocks, so it runs on a worker thread.
 */
public final class FileUploader {

	public FileUploader(Context context) {
	}

	public void upload(String url, String path, String field, final Handler handler) {
		List<String> paths = new ArrayList<String>();
		paths.add(path);
		List<String> keys = new ArrayList<String>();
		keys.add(field);
		new HttpUploader().upload(url, paths, keys, "content", "", new ResultCallback() {
			@Override
			public void onResult(String result) {
				handler.obtainMessage(1, result).sendToTarget();
			}
		});
	}
}
