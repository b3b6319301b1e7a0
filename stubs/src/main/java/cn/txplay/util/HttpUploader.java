/*
 * Stand-in for the maker's helper library cn.txplay.util, written for this project: a multipart POST
 * of files (one part per key) and one text field. upload() blocks the calling thread (callers run it
 * on their own thread); the answer's body (or "" on failure) reaches the callback on the main thread.
 */
package cn.txplay.util;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

public class HttpUploader {

	public void upload(String url, List<?> paths, List<?> keys, String field, String value,
			final ResultCallback callback) {
		String boundary = "----boundary" + System.currentTimeMillis();
		String answer;
		try {
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			write(body, "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + field + "\"\r\n"
					+ "Content-Type: text/plain; charset=UTF-8\r\n\r\n" + value + "\r\n");
			for (int i = 0; i < paths.size(); i++) {
				File file = new File(String.valueOf(paths.get(i)));
				write(body, "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + keys.get(i)
						+ "\"; filename=\"" + file.getName() + "\"\r\nContent-Type: application/octet-stream\r\n\r\n");
				InputStream in = new FileInputStream(file);
				byte[] buffer = new byte[8192];
				for (int n; (n = in.read(buffer)) > 0;) {
					body.write(buffer, 0, n);
				}
				in.close();
				write(body, "\r\n");
			}
			write(body, "--" + boundary + "--\r\n");
			answer = HttpTask.send(url, "multipart/form-data; boundary=" + boundary, body.toByteArray(),
					HttpTask.TIMEOUT_SECONDS);
		} catch (IOException e) {
			Logger.error(HttpTask.TAG, "upload failed: " + url, e);
			answer = "";
		}
		final String result = answer;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				callback.onResult(result);
			}
		});
	}

	private static void write(ByteArrayOutputStream out, String text) {
		byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
		out.write(bytes, 0, bytes.length);
	}
}
