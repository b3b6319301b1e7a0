/*
 * Callback that receives one string of response data.
 */
package com.example.ailpro.d;

public interface TextResponseCallback {
	
	void onResponse(String data);
}
