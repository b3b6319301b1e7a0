/*
 * Parses the server's JSON reply to an invite request and shows a fixed toast only when resultNo
 * equals "1".
 */
package com.example.ailpro.activity;

import org.json.JSONException;
import org.json.JSONObject;

import cn.txplay.util.ResponseCallback;
import com.example.ailpro.util.ToastUtil;

final class InviteResultCallback implements ResponseCallback {
		
		final TuiJianActivity owner;
		
		InviteResultCallback(TuiJianActivity activity){
			this.owner = activity;
		}

		@Override
		public final void onResponse(String result) {
			JSONObject response = null;
			String resultNo = null;
			try {
				response = new JSONObject(result);
				resultNo = response.getString("resultNo");
				if(resultNo.equals("1")){
					ToastUtil.show("\u5df2\u6210\u529f\u6253\u62db\u547c");
				}
			} catch (JSONException e) {
				// A malformed reply or a missing resultNo is only printed to the log, and the user
				// sees no message.
				e.printStackTrace();
			}
			
		}
}
