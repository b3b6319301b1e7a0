/*
 * When "resultNo" is "1", stores the parsed users in the activity's talkList and sends message 3
 * to userRefreshHandler, the case in WdUserListHandler that reads talkList. Any other code changes
 * nothing, and any exception is only logged, leaving the previous list in place.
 */
package com.example.ailpro.main;

import org.json.JSONObject;

import com.example.ailpro.parser.ResponseParser;

import cn.txplay.util.ResponseCallback;

final class TopUserListCallback implements ResponseCallback {
	TopUserListCallback(WdFragmentActivity activity) {
		this.activity = activity;
	}
	
	final WdFragmentActivity activity;
	
	@Override
	public final void onResponse(String result) {
		try {
			JSONObject json = new JSONObject(result);
			if(json.getString("resultNo").equals("1")) {
				activity.talkList = ResponseParser.parseUserList(result);
				activity.userRefreshHandler.sendEmptyMessage(3);
			}
		}catch(Exception ex) {
			ex.printStackTrace();
		}
	}
}
