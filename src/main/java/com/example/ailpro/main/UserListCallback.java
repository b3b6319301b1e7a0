/*
 * When "resultNo" is "1", stores the parsed users in topicList and sends message 5 to
 * userRefreshHandler, the case in WdUserListHandler that reads topicList. Any other code changes
 * nothing, and exceptions are only logged.
 */
package com.example.ailpro.main;

import org.json.JSONObject;

import com.example.ailpro.parser.ResponseParser;

import cn.txplay.util.ResponseCallback;

final class UserListCallback implements ResponseCallback {
	UserListCallback(WdFragmentActivity activity) {
		this.activity = activity;
	}
	
	final WdFragmentActivity activity;
	
	@Override
	public final void onResponse(String result) {
		try {
			JSONObject json = new JSONObject(result);
			if(json.getString("resultNo").equals("1")) {
				activity.topicList = ResponseParser.parseUserList(result);
				activity.userRefreshHandler.sendEmptyMessage(5);
			}
		}catch(Exception ex) {
			ex.printStackTrace();
		}
	}
}
