/*
 * Callback that receives one string result.
 */
package com.example.ailpro.d;

public interface TextResultCallback {
	void onResult(String result);
}
