/*
 * Passes the callback result to MoneyRelActivity's handler as message what 1, with the result
 * string as the message object.
 */
package com.example.ailpro.activity;

import cn.txplay.util.ResultCallback;

final class MoneyRelMessageSender implements ResultCallback
{
    final MoneyRelActivity activity;

    MoneyRelMessageSender(MoneyRelActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onResult(String result)
    {
        activity.handler.obtainMessage(1, result).sendToTarget();
    }
}
