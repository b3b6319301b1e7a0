/*
 * Stand-in for the maker's helper library cn.txplay.util, written for this project: one HTTP GET per
 * task through HttpURLConnection. The request runs on AsyncTask's background thread; the answer's
 * body (or "" when the request failed) reaches the callback on the main thread.
 * Hosts are those of the app's URLs; the JVM's http.proxyHost/http.proxyPort may route them.
 */
package cn.txplay.util;

import android.content.Context;
import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class HttpTask extends AsyncTask<String, Void, String> {

	static final String TAG = "HttpTask";
	static final int TIMEOUT_SECONDS = 20;

	private final ResponseCallback callback;
	private int timeoutSeconds = TIMEOUT_SECONDS;

	public HttpTask(ResponseCallback callback, Context context) {
		this.callback = callback;
	}

	/** Starts the GET of url; the same as execute(url). */
	public void request(String url) {
		execute(url);
	}

	/** Starts the GET of url with connect and read timeouts of the given seconds. */
	public void requestWithTimeout(String url, int seconds) {
		timeoutSeconds = seconds;
		execute(url);
	}

	@Override
	protected String doInBackground(String... urls) {
		return send(urls[0], null, null, timeoutSeconds);
	}

	@Override
	protected void onPostExecute(String body) {
		if (callback != null) {
			callback.onResponse(body);
		}
	}

	/**
	 * Sends a GET (body null) or a POST of body with the given content type, and returns the
	 * answer's body as UTF-8 text, or "" if the request failed or the status was not 2xx.
	 */
	static String send(String url, String contentType, byte[] body, int timeoutSeconds) {
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(timeoutSeconds * 1000);
			connection.setReadTimeout(timeoutSeconds * 1000);
			if (body != null) {
				connection.setRequestMethod("POST");
				connection.setDoOutput(true);
				connection.setRequestProperty("Content-Type", contentType);
				connection.setFixedLengthStreamingMode(body.length);
				OutputStream out = connection.getOutputStream();
				out.write(body);
				out.close();
			}
			int status = connection.getResponseCode();
			if (status / 100 != 2) {
				Logger.warn(TAG, "HTTP " + status + " from " + url);
				return "";
			}
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			for (int n; (n = in.read(buffer)) > 0;) {
				bytes.write(buffer, 0, n);
			}
			in.close();
			return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
		} catch (IOException e) {
			Logger.error(TAG, "request failed: " + url, e);
			return "";
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}
}
