/*
 * Reads the upload reply as JSON and reports it to PublishedActivity's handler: a resultNo of "1"
 * sends code 13 and anything else sends code 14, both with resultInfo as the text.
 */
package com.example.ailpro.pic;

import com.example.ailpro.activity.BaseActivity;

import org.json.JSONException;
import org.json.JSONObject;

import cn.txplay.util.Logger;
import cn.txplay.util.ResultCallback;

final class PublishResponseListener implements ResultCallback {

	final PublishTask task;
	
	PublishResponseListener(PublishTask t){
		task = t;
	}
	@Override
	public final void onResult(String result) {
		Logger.debug(BaseActivity.logTag, "result---" +
				result);

		try {
			JSONObject resultData = new JSONObject(result);
			Logger.debug(BaseActivity.logTag, "resultInfo---" +
					resultData.getString("resultInfo"));

			if (resultData.getString("resultNo").equals("1")) {
				task.clickListener.activity.handler.obtainMessage(13,
						resultData.getString("resultInfo").toString())
						.sendToTarget();
			} else {
				task.clickListener.activity.handler.obtainMessage(14,
						resultData.getString("resultInfo").toString())
						.sendToTarget();
			}
		} catch (JSONException e) {
			// Text that can't be parsed, or a missing key, throws JSONException and is reported as
			// a network failure with code 14.
			e.printStackTrace();
			task.clickListener.activity.handler.obtainMessage(14,
					"网络异常，请检查网络...")
					.sendToTarget();
		}  
	}
}
