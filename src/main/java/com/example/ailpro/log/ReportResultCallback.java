/*
 * Ignores the server's reply to a crash report upload.
 */
package com.example.ailpro.log;

import cn.txplay.util.ResponseCallback;

final class ReportResultCallback implements ResponseCallback {
	@Override
	public final void onResponse(String result) {
	}
}
