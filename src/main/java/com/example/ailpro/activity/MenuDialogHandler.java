package com.example.ailpro.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Hands the choice of MsgActivity's menu dialog (what 1, 2 or 3) to MsgActivity.onMenuItem.
 */
final class MenuDialogHandler extends Handler
{
    final MsgActivity activity;

    MenuDialogHandler(MsgActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg)
    {
        activity.onMenuItem(msg.what);
    }
}
