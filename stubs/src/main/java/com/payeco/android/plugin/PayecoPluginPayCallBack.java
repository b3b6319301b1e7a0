/*
 * Stand-in for the Payeco pay plugin's callback (billing, not served).
 */
package com.payeco.android.plugin;

public interface PayecoPluginPayCallBack {

	void callBack(String result, String errCode, String errMsg);
}
