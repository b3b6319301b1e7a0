/*
 * Deferred UI step that hides the recording layout and shows the voice layout again, skipped while
 * the last recording is flagged as too short.
 */
package com.example.ailpro.activity;

import android.view.View;

final class FallbackViewRunnable implements Runnable
{
    final MsgActivity activity;

    FallbackViewRunnable(MsgActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void run()
    {
        boolean notTooShort = !activity.tooShort;
        if (notTooShort)
        {
            activity.recordingLayout.setVisibility(View.GONE);
            activity.voiceLayout.setVisibility(View.VISIBLE);
        }
    }
}
