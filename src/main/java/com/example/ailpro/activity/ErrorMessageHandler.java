/*
 * Forwards the raw HTTP response to the activity's message handler as what 103, so that the
 * response is processed on that handler's thread.
 */
package com.example.ailpro.activity;

import cn.txplay.util.HttpCallback;

final class ErrorMessageHandler
        implements HttpCallback
{
    final MsgActivity activity;

    ErrorMessageHandler(MsgActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onResponse(String response)
    {
        activity.messageHandler.obtainMessage(103, response).sendToTarget();
    }
}
