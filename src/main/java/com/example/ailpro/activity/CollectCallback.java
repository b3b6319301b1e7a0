package com.example.ailpro.activity;

import com.example.ailpro.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

import cn.txplay.util.ResponseCallback;

final class CollectCallback implements ResponseCallback {

	final HuatiContentActivity activity;
	private final int type;
	private final String text;
	
	CollectCallback(HuatiContentActivity activity, int type, String text){
		this.activity = activity;
		this.type = type;
		this.text = text;
	}
	
	@Override
	public void onResponse(String result) {
		try {
			JSONObject json = new JSONObject(result);
			if (json.getString("resultNo").equals("1")) {
				// Only on resultNo "1": type 1 adds the reply locally under the current commentId.
				// Any other type resets pageIndex and reloads the list from page 0.
				if(type ==  1){
					activity.adapter.addComment(text, activity.commentId);
				}
				else {
					HuatiContentActivity.resetPage(activity);
					HuatiContentActivity.requestPage(activity, activity.pageIndex);
				}
			}
			// The toast shows on both outcomes.
			ToastUtil.show(json.getString("resultInfo"));
		} catch (JSONException e) {
			e.printStackTrace();
		} 

	}

}
