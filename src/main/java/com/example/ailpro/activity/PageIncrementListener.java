/*
 * When the list reports a page change, adds one to pageIndex and loads that page of messages for
 * the current chat partner.
 */
package com.example.ailpro.activity;

import com.example.ailpro.view.PageChangeListener;

final class PageIncrementListener
        implements PageChangeListener
{
    final MsgActivity activity;

    PageIncrementListener(MsgActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onPageChanged()
    {
        activity.pageIndex = activity.pageIndex + 1;
        MsgActivity.loadMessages(activity, activity.toUid, activity.pageIndex);
    }
}
