/*
 * Confirm callback for the update dialog. It ignores the result string and calls the activity's
 * openBrowser with the "filename" value of the update JSON; a missing field is only printed.
 */
package com.example.ailpro.activity;

import com.example.ailpro.d.TextResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

final class UpdateDownloadCallback implements TextResultCallback {
	
	final SetUpdateHandler handler;
	
	private final JSONObject json;
	
	UpdateDownloadCallback(SetUpdateHandler sh,JSONObject json)
	{
		this.handler = sh;
		this.json = json;
	}

	@Override
	public final void onResult(String result) 
	{
		try {
			handler.activity.openBrowser(json
					.getString("filename"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
	}

}
