/*
 * Stand-in for the maker's helper library cn.txplay.util (not served by any registry), written for
 * this project: the callback through which HttpTask hands over the answer of a request.
 */
package cn.txplay.util;

public interface ResponseCallback {

	/**
	 * Called on the main thread with the answer's body, or with "" when the request failed
	 * (no connection, timeout or a status other than 2xx).
	 */
	void onResponse(String response);
}
