/*
 * Runnable that resets the chat screen's recording UI through activity.resetRecordingUi.
 */
package com.example.ailpro.activity;

final class RefreshRunnable2
        implements Runnable
{
    final MsgActivity activity;

    RefreshRunnable2(MsgActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void run()
    {
        activity.resetRecordingUi();
    }
}
