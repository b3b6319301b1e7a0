/*
 * Restarts the app at TestMainActivity when the empty message-list image is tapped. It first
 * resets Counter.count to 0.
 */
package com.example.ailpro.main;

import android.content.Intent;
import android.view.View;

import com.example.ailpro.activity.TestMainActivity;
import com.example.ailpro.options.Counter;

final class RetryClickListener2 implements View.OnClickListener {
	final MessageResultHandler handler;
	
	RetryClickListener2(MessageResultHandler handler) {
		this.handler = handler;
	}

	@Override
	public final void onClick(View view) {
		Counter.count = 0;
		Intent intent = new Intent(handler.fragment.getActivity(), TestMainActivity.class);
		// FLAG_ACTIVITY_CLEAR_TASK exists from API 11, so newer devices also clear the current
		// task's activities, while older ones only start a new task.
		if (android.os.Build.VERSION.SDK_INT >= 11) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);  
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);  
        }
		handler.fragment.startActivity(intent);
	}
}
