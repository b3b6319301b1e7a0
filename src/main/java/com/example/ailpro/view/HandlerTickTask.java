package com.example.ailpro.view;

import android.os.Handler;

import java.util.TimerTask;

/**
 * Timer task that posts a message to the handler on each tick.
 */
final class HandlerTickTask extends TimerTask {
    final BirthdayPickerView view;
    Handler handler;

    public HandlerTickTask(BirthdayPickerView view, Handler _handler) {
        this.view = view;
        this.handler = _handler;
    }

    @Override
    public final void run() {
        handler.sendMessage(handler.obtainMessage());
    }
}
