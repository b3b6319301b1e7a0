/*
 * Reacts to the close button of the failure dialog that IdentityHandler builds. When the result is
 * "0" and the server's resultInfo contains the request to complete the personal profile first, it
 * opens Info_WczlActivity.
 */
package com.example.ailpro.activity;

import android.content.Intent;

import com.example.ailpro.d.TextResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

final class IdentityCallback implements TextResultCallback {
	
	final IdentityHandler handler;
	
	private final JSONObject json;
	
	IdentityCallback(IdentityHandler ih,JSONObject json)
	{
		this.handler = ih;
		this.json = json;
	}

	@Override
	public final void onResult(String result) {
		if (result.equals("0")) {
			try {
				if (json.getString("resultInfo").indexOf("请先完善个人资料") >= 0) {
					handler.activity.startActivity(
							new Intent(handler.activity, Info_WczlActivity.class));
				}
			} catch (JSONException e) {				
				e.printStackTrace();
			}

		}
	
	}

}
