package com.example.ailpro.activity;

/**
 * Countdown loop for the phone screen, run off the UI thread. While canSendCode stays true, it
 * posts the remaining seconds to the activity's handler once per second and decrements the shared
 * counter.
 */
final class CountdownRunnable2 implements Runnable {

	final PhoneRelActivity activity;
	
	CountdownRunnable2(PhoneRelActivity activity) {
		this.activity= activity;
	}
	
	@Override
	public void run() {
		// 在不应该发送验证码的时候，结束线程；
		
		while (activity. canSendCode) {
			try {
				// Zero posts what 2 instead of 1, so the handler can tell the last step from a
				// tick; starting at 3 posts what 1 with 3, 2 and 1, then what 2 with 0.
				if (activity.countdownSeconds == 0) {
					activity.handler.obtainMessage(2,
							activity.countdownSeconds).sendToTarget();
				} else {
					activity.handler.obtainMessage(1,
							activity. countdownSeconds).sendToTarget();

				}
				activity.countdownSeconds--;
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}

		}
	}

}
