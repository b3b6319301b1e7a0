/*
 * Counts down on a background thread. Once a second it posts the remaining seconds to
 * HnPhoneActivity's handler as message 1, or as message 2 at zero, and it stops when
 * countdownRunning turns false.
 */
package com.example.ailpro.activity;

final class CountdownRunnable implements Runnable {

	final HnPhoneActivity activity;
	
	CountdownRunnable(HnPhoneActivity activity){
		this.activity = activity;
	}
	
	public void run() {
		while (activity.countdownRunning) {
			try {
				// Message 2 is sent when the count reaches 0. HnPhoneHandler then clears
				// countdownRunning, which ends this loop.
				if (activity.countdownSeconds == 0) {
					activity.handler.obtainMessage(2, activity.countdownSeconds).sendToTarget();
				} else {
					activity.handler.obtainMessage(1, activity.countdownSeconds).sendToTarget();
				}
				activity.countdownSeconds--;
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
}
