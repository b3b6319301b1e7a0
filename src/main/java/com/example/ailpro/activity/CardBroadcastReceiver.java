/*
 * Listens for the "card.broadcast" action and then makes TestMainActivity's shared static xdBadge
 * view visible. If the badge has not been set yet (null), the broadcast changes nothing.
 */
package com.example.ailpro.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

final class CardBroadcastReceiver extends BroadcastReceiver {
		
	final TestMainActivity owner;
		
	CardBroadcastReceiver(TestMainActivity activity) {
		this.owner = activity;
	}

		@Override
		public final void onReceive(Context context, Intent intent) {
			if(intent.getAction().equals("card.broadcast")){
				if(TestMainActivity.xdBadge != null){//有消息显示小红点
					TestMainActivity.xdBadge.setVisibility(View.VISIBLE);
				}
			}
		}

	}
