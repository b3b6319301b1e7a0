package com.example.ailpro.view.wheel;

import android.os.Handler;
import android.os.Message;

/**
 * Update handler.
 */
final class UpdateHandler extends Handler
{
	final AddressPicker owner;

	UpdateHandler(AddressPicker paramAddressPicker)
	{
		this.owner = paramAddressPicker;
	}

	/**
	 * The message's what and contents are ignored. Every message just calls
	 * AddressPicker.showDialog on this handler's thread.
	 */
	public final void handleMessage(Message msg)
	{
		AddressPicker.showDialog(this.owner);
	}
}
