/*
 * Shows a long toast from a background thread during crash handling, then logs "restart".
 */
package com.example.ailpro.log;

import android.os.Looper;
import android.widget.Toast;

import cn.txplay.util.Logger;

import com.example.ailpro.activity.BaseActivity;

final class RestartThread extends Thread {
	final MyApplication application;

	RestartThread(MyApplication application) {
		this.application = application;
	}

	@Override
	public final void run() {
		// A toast needs a Looper on the calling thread. loop() keeps this thread alive until the
		// process is killed.
		Looper.prepare();
		Toast.makeText(this.application.getApplicationContext(),
				"抱歉，由于出现未知错误，应用即将重启。", 1).show();
		Logger.info(BaseActivity.logTag, "restart");
		Looper.loop();
	}
}
