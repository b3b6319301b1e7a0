/*
 * Routes pay-password actions from the account screen by message code: 1 opens setup, 2 opens
 * change, and 3 requests a reset from the server, with ResetPayPassCallback handling the reply.
 */
package com.example.ailpro.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.example.ailpro.model.UserInfo;

import cn.txplay.util.HttpTask;

final class MyAccountHandler extends Handler
{
	final MyAccountActivity activity;
	
	MyAccountHandler(MyAccountActivity activity) 
	{
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) 
	{
		switch(msg.what)
		{
			case 1:
				activity.startActivity(new Intent(activity,SetPayPassActivity.class));
				break;
			case 2:
				activity.startActivity(new Intent(activity,UpdataPayPassActivity.class));
				break;
			case 3:
				// The session string is appended directly to the reset URL, with no other
				// parameters and no signing step.
				String res= "http://app.datingsite.example/index.php?c=Payment&a=ResetPayPassword"+UserInfo.getInstance(activity).getSession();
				new HttpTask(new ResetPayPassCallback(this),activity).request(res);
				break;
			default:
				break;
		}
	}
}
