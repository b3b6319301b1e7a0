/*
 * Stand-in for the maker's helper library cn.txplay.util, written for this project: POSTs one form
 * field together with the user's uid and token, through HttpAsyncTask.
 */
package cn.txplay.util;

public class FormRequest {

	public void post(String url, String uid, String token, String name, String value, ResultCallback callback) {
		new HttpAsyncTask(callback).execute(url, "post", "uid=" + SignUtil.encodeValue(String.valueOf(uid))
				+ "&token=" + SignUtil.encodeValue(String.valueOf(token)) + "&" + SignUtil.encodeValue(name) + "="
				+ SignUtil.encodeValue(String.valueOf(value)));
	}
}
