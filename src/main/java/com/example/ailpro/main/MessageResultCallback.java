/*
 * Receives the MsgBox reply and stores the parsed user list and the haveLetter flag on the
 * fragment. It then posts message 2 so MessageResultHandler updates the list.
 */
package com.example.ailpro.main;

import cn.txplay.util.Logger;
import cn.txplay.util.ResponseCallback;
import com.example.ailpro.parser.ResponseParser;

import org.json.JSONException;
import org.json.JSONObject;

final class MessageResultCallback implements ResponseCallback {
	final MessageFragment fragment;
	
	MessageResultCallback(MessageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onResponse(String result) {
		Logger.log("hkqm", "hkqm+返回结果");
		fragment.messages = ResponseParser.parseUserList(result);
		// If the reply is not JSON or lacks haveLetter, the previous haveLetter stays, and message
		// 2 is still sent.
		try {
			JSONObject obj = new JSONObject(result);
			fragment.haveLetter = obj.getString("haveLetter");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		fragment.handler.sendEmptyMessage(2);
	}
}
