/*
 * Runs on the thread started by message 1 and calls fetchPush once per poll interval while
 * serviceRunning stays true. It sleeps before each fetch, so the first fetch comes one interval
 * after the thread starts.
 */
package com.example.ailpro.push;

final class PushPollingTask implements Runnable {
    final BindService service;

    PushPollingTask(BindService service) {
        super();
        this.service = service;
    }

    @Override
    public final void run() {
        while (service.serviceRunning) {
            try {
                Thread.sleep(service.pollIntervalMillis);
                service.fetchPush();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
