/*
 * Stand-in for the WeChat SDK's factory (billing, not served). There is no WeChat here: the handle
 * it makes registers nothing and sends no pay request, so no payment is ever made through it.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.util.Log;

import com.tencent.mm.sdk.modelpay.PayReq;

public final class WXAPIFactory {

	private WXAPIFactory() {
	}

	public static IWXAPI createWXAPI(Context context, String appId) {
		return new IWXAPI() {
			@Override
			public boolean registerApp(String id) {
				return false;
			}

			@Override
			public boolean sendReq(PayReq request) {
				Log.i("WXAPI", "stand-in: WeChat pay request not sent, unpaid");
				return false;
			}
		};
	}
}
