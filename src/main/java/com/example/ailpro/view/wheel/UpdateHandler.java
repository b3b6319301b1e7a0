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
	 * AddressPicker.access$1500 on this handler's thread.
	 */
	public final void handleMessage(Message paramMessage)
	{
		AddressPicker.access$1500(this.owner);
	}
}
