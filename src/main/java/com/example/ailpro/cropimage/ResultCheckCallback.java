/*
 * Callback that parses a server reply as JSON and reads its resultNo field.
 */
package com.example.ailpro.cropimage;

import org.json.JSONException;
import org.json.JSONObject;

import cn.txplay.util.ResultCallback;

final class ResultCheckCallback implements ResultCallback{
	
	final CropImageActivity activity;

	ResultCheckCallback(CropImageActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResult(String s) {
		try
		{
			
		      if (new JSONObject(s).getString("resultNo").equals("1"));
		    
		}
		catch (JSONException e) {
			// Malformed JSON or a missing resultNo ends here as a printed stack trace, and the
			// user is told nothing.
			e.printStackTrace();
		}
	}
}
