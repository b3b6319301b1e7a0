/*
 * Posts the reset-password reply to the activity's handler as a what-10 message, the code
 * PayPassHandler2 handles as a reset reply.
 */
package com.example.ailpro.activity;

import cn.txplay.util.ResponseCallback;

final class PayPassResetCallback implements ResponseCallback {
	
	final PayPassHandler2 handler;
	
	PayPassResetCallback(PayPassHandler2 pph)
	{
		this.handler = pph;
	}

	@Override
	public final void onResponse(String result) 
	{
		handler.activity.handler.obtainMessage(10, result).sendToTarget();
	}

}
