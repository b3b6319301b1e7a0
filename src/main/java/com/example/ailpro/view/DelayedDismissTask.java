/*
 * Background task that sleeps five seconds, then asks LoadingDialogHelper's handler to dismiss the
 * loading dialog.
 */
package com.example.ailpro.view;

final class DelayedDismissTask implements Runnable {
	@Override
	public final void run() {
		try {
			Thread.sleep(1000 * 5);
			LoadingDialogHelper.dismissHandler.sendEmptyMessage(0);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
