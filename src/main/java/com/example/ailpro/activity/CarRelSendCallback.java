/*
 * Posts each result string to the activity's uploadHandler as message code 1, so the reply is
 * handled on that handler's thread.
 */
package com.example.ailpro.activity;

import cn.txplay.util.ResultCallback;

final class CarRelSendCallback
    implements ResultCallback
{

    CarRelSendCallback(CarRelActivity carrelactivity)
    {
        activity = carrelactivity;
    }

    @Override
    public final void onResult(String s)
    {
        activity.uploadHandler.obtainMessage(1, s).sendToTarget();
    }

    final CarRelActivity activity;
}
