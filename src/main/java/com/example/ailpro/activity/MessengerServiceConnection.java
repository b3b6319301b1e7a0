/*
 * Receives the binding to the push service. On connect it wraps the binder in a Messenger and
 * stores it in TestMainActivity's static serviceMessenger. It then schedules the alarm, notifies
 * the service and refreshes the message badge, in that order.
 */
package com.example.ailpro.activity;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Messenger;

import cn.txplay.util.Logger;
import com.example.ailpro.push.BindService;

final class MessengerServiceConnection implements ServiceConnection {
		
	final TestMainActivity owner;
	
	MessengerServiceConnection(TestMainActivity activity){
		this.owner = activity;
	}

		@Override
		public final void onServiceConnected(ComponentName name, IBinder service) {
			Logger.log(BaseActivity.testTag, "bind success");
			TestMainActivity.serviceMessenger = new Messenger(service);
			BindService.scheduleAlarm(owner);
			TestMainActivity.notifyService();
			TestMainActivity.refreshMessageBadge();
		}

		/**
		 * A disconnect clears nothing, so serviceMessenger keeps the old messenger.
		 */
		@Override
		public final void onServiceDisconnected(ComponentName name) {
		}
	}
