/*
 * Compares the server's version with the installed one and stores "1" (newer) or "0" under the
 * "version" preference, then refreshes the update badge. UpdateChecker runs only when a newer
 * version exists and isNewDay returns true.
 */
package com.example.ailpro.activity;

import org.json.JSONException;
import org.json.JSONObject;

import cn.txplay.util.ResponseCallback;
import com.example.ailpro.util.AppUtils;
import com.example.ailpro.util.PrefsHelper;
import com.example.ailpro.view.UpdateChecker;

final class VersionCheckCallback implements ResponseCallback {
		
		final TestMainActivity owner;
		
		VersionCheckCallback(TestMainActivity activity){
			this.owner = activity;
		}

		@Override
		public final void onResponse(String response) {
			try {
				JSONObject resultObj = new JSONObject(response);
				JSONObject info = new JSONObject(
						resultObj.getString("updateInfo"));
				// The server's version string is parsed as a double. For example, server "1.3"
				// against installed 1.2 stores "1", while an equal version stores "0".
				if(Double.parseDouble(info.getString("version")) > AppUtils.getVersion(owner)){
					PrefsHelper.putStringPref(owner, "version", "1");
					if(BaseActivity.isNewDay(owner)){
						new UpdateChecker(owner).checkUpdate();
					}
				}else{
					PrefsHelper.putStringPref(owner, "version", "0");
				}
				TestMainActivity.refreshUpdateBadge(owner);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
