/*
 * Posts each result string to the activity's handler as message code 1, so the reply is processed
 * on that handler's thread.
 */
package com.example.ailpro.activity;

import cn.txplay.util.ResultCallback;

final class XlRelSendCallback
    implements ResultCallback
{

    XlRelSendCallback(XlRelActivity xlrelactivity)
    {
        activity = xlrelactivity;
    }

    @Override
    public final void onResult(String s)
    {
        activity.handler.obtainMessage(1, s).sendToTarget();
    }

    final XlRelActivity activity;
}
