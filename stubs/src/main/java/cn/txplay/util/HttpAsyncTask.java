/*
 * Stand-in for the maker's helper library cn.txplay.util, written for this project: an HTTP request
 * whose arguments are the URL and, for a POST, "post" and the form body ("name=value&..."; its
 * values are URL-encoded here). It runs on AsyncTask's background thread through HttpTask.send; the
 * answer's body (or "" on failure) reaches the callback on the main thread.
 */
package cn.txplay.util;

import android.os.AsyncTask;

import java.nio.charset.StandardCharsets;

public class HttpAsyncTask extends AsyncTask<String, Void, String> {

	private final ResultCallback callback;

	public HttpAsyncTask(ResultCallback callback) {
		this.callback = callback;
	}

	@Override
	protected String doInBackground(String... args) {
		if (args.length > 2 && "post".equalsIgnoreCase(args[1])) {
			byte[] form = SignUtil.encodePairs(args[2], null).getBytes(StandardCharsets.UTF_8);
			return HttpTask.send(args[0], "application/x-www-form-urlencoded", form, HttpTask.TIMEOUT_SECONDS);
		}
		return HttpTask.send(args[0], null, null, HttpTask.TIMEOUT_SECONDS);
	}

	@Override
	protected void onPostExecute(String body) {
		if (callback != null) {
			callback.onResult(body);
		}
	}
}
