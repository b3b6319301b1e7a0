/*
 * Delivers the string posted by LoadCityRunnable to the CityDataLoader's callback on the handler's
 * thread, without checking message.what.
 */
package com.example.ailpro.view;

import android.os.Handler;
import android.os.Message;

final class LoaderHandler extends Handler {
	final CityDataLoader owner;

	LoaderHandler( CityDataLoader owner) {
		this.owner=owner;
	}

	@Override
	public final void handleMessage(Message message) {
		owner.callback.onResult( message.obj.toString());
	}
}
