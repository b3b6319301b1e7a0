/*
 * Background loop that posts message 1 to the manager's pollHandler every two seconds while the
 * shared retryCount stays below 6. PayResultCallback raises that count, and this is what ends the
 * loop.
 */
package com.example.ailpro.activity;

/** 轮询线程 */
final class PollingRunnable implements Runnable {
    final PaymentManager manager;

    PollingRunnable(PaymentManager manager) {
        this.manager = manager;
    }

    /** {@inheritDoc} */
    @Override
    public final void run() {
        while (manager.retryCount < 6) {
            try {
                manager.pollHandler.obtainMessage(1, "").sendToTarget();
                Thread.sleep(2000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
