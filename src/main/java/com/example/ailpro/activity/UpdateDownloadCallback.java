package com.example.ailpro.activity;

import com.example.ailpro.listener.OnResultListener;

import org.json.JSONException;
import org.json.JSONObject;

final class UpdateDownloadCallback implements OnResultListener {
	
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
			handler.activity.downloadUpdate(json
					.getString("filename"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
	}

}
