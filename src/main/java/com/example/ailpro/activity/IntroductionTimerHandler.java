/*
 * Drives a one-second countdown for the introduction screen. Each message 3 increments the
 * activity's elapsedSeconds, writes the matching label to countdownView, and re-posts itself after
 * 1000 ms until 19 is reached. The first message 3 has to be sent from elsewhere.
 */
package com.example.ailpro.activity;

import android.os.Handler;
import android.os.Message;

final class IntroductionTimerHandler extends Handler {
	final IntroductionActivity activity;

	IntroductionTimerHandler(IntroductionActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 3:
			IntroductionActivity activity = this.activity;
			activity.elapsedSeconds += 1;
			// Seconds 0-9 show as 00:0N and 10-13 as 00:NN. From 14 to 18 the remaining time shows
			// instead; for example, 15 gives 19 - 15 = 4 seconds left.
			if (this.activity.elapsedSeconds < 10
					& this.activity.elapsedSeconds >= 0) {
				this.activity.countdownView.setText("00:0"
						+ this.activity.elapsedSeconds);
			} else if (this.activity.elapsedSeconds >= 10
					& this.activity.elapsedSeconds < 14) {
				this.activity.countdownView.setText("00:"
						+ this.activity.elapsedSeconds);
			} else if (this.activity.elapsedSeconds > 13
					& this.activity.elapsedSeconds < 19) {
				this.activity.countdownView.setText("还可以说"
						+ (19 - this.activity.elapsedSeconds) + "秒");
			} else if (this.activity.countdownFinished) {
				IntroductionActivity.onCountdownEnd(this.activity);
			}
			// Schedule the next one-second tick until 19 seconds have passed
			if (this.activity.elapsedSeconds < 19) {
				Message m = this.activity.timerHandler
						.obtainMessage(3);
				this.activity.timerHandler.sendMessageDelayed(m, 1000);
			}
			break;
		}
	}
}
