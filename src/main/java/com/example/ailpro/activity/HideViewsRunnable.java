/*
 * Deferred cleanup that hides the tip and record-panel views, then resets the activity's too-short
 * flag through MsgActivity.clearTooShort.
 */
package com.example.ailpro.activity;

import android.view.View;

final class HideViewsRunnable
        implements Runnable
{
    final MsgActivity activity;

    HideViewsRunnable(MsgActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void run()
    {
        activity.tipLayout.setVisibility(View.GONE);
        activity.recordPanel.setVisibility(View.GONE);
        MsgActivity.clearTooShort(activity);
    }
}
