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
        // thread unless one is already running. Message 11 stops it.
        switch (message.what) {
            case 1:
                service.replyMessenger = message.replyTo;
                if (Build.VERSION.SDK_INT > 20 && !service.serviceRunning) {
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
