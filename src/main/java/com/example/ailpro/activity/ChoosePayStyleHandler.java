/*
 * Handler tied to a ChoosePayStyleActivity; its handleMessage body is empty, so each message sent
 * to it is ignored.
 */
package com.example.ailpro.activity;

import android.os.Handler;
import android.os.Message;

final class ChoosePayStyleHandler extends Handler
{

    ChoosePayStyleHandler(ChoosePayStyleActivity choosepaystyleactivity)
    {
        activity = choosepaystyleactivity;
    }

    @Override
    public final void handleMessage(Message message)
    {
    }

    final ChoosePayStyleActivity activity;

}
