/*
 * Message handler bound to a CarkPayActivity; every message, code 1 included, returns at once, so
 * messages sent here change nothing.
 */
package com.example.ailpro.activity;

import android.os.Handler;
import android.os.Message;

final class CarkPayHandler extends Handler
{

    CarkPayHandler(CarkPayActivity carkpayactivity)
    {
        activity = carkpayactivity;
    }

    @Override
    public final void handleMessage(Message message)
    {
        switch(message.what)
        {
        case 1: // '\001'
        default:
            return;
        }
    }

    final CarkPayActivity activity;
}
