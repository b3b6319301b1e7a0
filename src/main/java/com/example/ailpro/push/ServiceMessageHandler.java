package com.example.ailpro.push;

import android.os.Build;
import android.os.Handler;
import android.os.Message;

final class ServiceMessageHandler extends Handler {
    final BindService service;

    ServiceMessageHandler(BindService service) {
        super();
        this.service = service;
    }

    @Override
    public final void handleMessage(Message message) {
        // Message 1 stores the client's reply Messenger and, above SDK 20, starts a polling
        // thread. Each further message 1 starts another thread. Message 11 stops all of them.
        switch (message.what) {
            case 1:
                service.replyMessenger = message.replyTo;
                if (Build.VERSION.SDK_INT > 20) {
                    service.serviceRunning = true;
                    new Thread(new PushPollingTask(service)).start();
                }
                break;
            case 11:
                service.serviceRunning = false;
                break;
            default:
                break;
        }
    }
}
