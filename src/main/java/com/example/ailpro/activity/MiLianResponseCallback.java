/*
 * Handles the reply to posting a comment. When resultNo is "1", it reattaches the list view to the
 * adapter and adds a comment built from the filter type and value given at construction.
 */
package com.example.ailpro.activity;

import org.json.JSONException;
import org.json.JSONObject;

import cn.txplay.util.ResponseCallback;

import com.example.ailpro.util.ToastUtil;

final class MiLianResponseCallback implements ResponseCallback {
	final MiLianActivity activity;

	private final String filterType;
	private final String filterValue;

	MiLianResponseCallback(MiLianActivity activity, String filterType,
			String filterValue) {
		this.activity = activity;
		this.filterType = filterType;
		this.filterValue = filterValue;
	}

	@Override
	public final void onResponse(String result) {
		try {
			JSONObject json = new JSONObject(result);
			if (json.getString("resultNo").equals("1")) {
				this.activity.talkAdapter
						.setListView(this.activity.listView);
				this.activity.talkAdapter.addComment(this.filterType,
						this.filterValue);
			}
			// Shown for success and failure alike. A malformed reply or missing key throws before
			// this line, so no toast appears and only the stack trace is printed.
			ToastUtil.show(json.getString("resultInfo"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
