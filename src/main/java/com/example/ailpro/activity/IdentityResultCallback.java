/*
 * Forwards a network result string to the activity's resultHandler as a what-1 message, so the
 * reply is parsed on that handler's thread.
 */
package com.example.ailpro.activity;

import cn.txplay.util.ResultCallback;

final class IdentityResultCallback implements ResultCallback {
	
	IdentityResultCallback(SfRelActivity sra)
	{		
		this.activity = sra;
	}

	@Override
	public final void onResult(String result) 
	{
		activity.resultHandler.obtainMessage(1,result).sendToTarget();
	}

	final SfRelActivity activity;
}
