/*
 * Stand-in for the maker's helper library cn.txplay.util, written for this project: the callback of
 * the upload and form requests (HttpAsyncTask, FormRequest, HttpUploader).
 */
package cn.txplay.util;

public interface ResultCallback {

	/**
	 * Called on the main thread with the answer's body, or with "" when the request failed.
	 */
	void onResult(String result);
}
