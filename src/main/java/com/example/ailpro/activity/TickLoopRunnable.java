/*
 * Background loop that, while activity.polling stays true, posts what 100 to the timer handler
 * once a second, so that each poll for new messages runs on the handler's thread.
 */
package com.example.ailpro.activity;

import android.os.Message;

final class TickLoopRunnable implements Runnable
{
    final MsgActivity activity;

    TickLoopRunnable(MsgActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void run()
    {
        while (activity.polling)
            try
            {
                Message msg = activity.timerHandler.obtainMessage(100, 5);
                msg.sendToTarget();
                Thread.sleep(1000);
            }
            catch (InterruptedException ie)
            {
                ie.printStackTrace();
            }
    }
}
