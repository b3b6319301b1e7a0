/*
 * Forwards option picks for the chat settings screen. Message code 5 carries an option index as
 * text, which is parsed and passed to handleOption; other codes are ignored.
 */
package com.example.ailpro.activity;

import android.os.Handler;
import android.os.Message;

final class MsgSetHandler extends Handler
{
	final MsgSetActivity activity;
	
	MsgSetHandler(MsgSetActivity activity) 
	{
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) 
	{
		switch(msg.what)
		{
				
			case 5:
				activity.handleOption(Integer.parseInt(msg.obj.toString()));
				break;
			default:
				break;
		}
	}
}
