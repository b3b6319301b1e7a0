/*
 * Handles the server reply to a posted comment. The talk id and text are captured when the request
 * is made, so on success the adapter can add the comment locally without a reload.
 */
package com.example.ailpro.activity;

import org.json.JSONException;
import org.json.JSONObject;

import cn.txplay.util.ResponseCallback;
import com.example.ailpro.util.ToastUtil;

final class ReplyResultCallback implements ResponseCallback {
		
	final TalkFragment owner;
		
	private final String talkId;
	private final String content;
		
	ReplyResultCallback(TalkFragment owner, String talkId, String content){
		this.owner = owner;
		this.talkId = talkId;
		this.content = content;
	}
		
		@Override
		public final void onResponse(String result) {
			JSONObject response = null;
			try {
				response = new JSONObject(result);
				if(response.getString("resultNo").equals("1")){
					owner.talkAdapter.addComment(talkId, content);
				}
				// resultInfo is toasted on success and on failure alike. A reply missing either
				// field jumps to the catch below, so nothing is shown.
				ToastUtil.show(response.getString("resultInfo"));
			} catch (JSONException e) {
				e.printStackTrace();
			} 
		}
	}
