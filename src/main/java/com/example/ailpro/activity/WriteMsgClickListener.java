/*
 * When typeFilter is "1", opens a grid picker dialog that reports to the message handler; any
 * other value opens the write-message screen. typeFilter must be non-null because it is
 * dereferenced directly.
 */
package com.example.ailpro.activity;

import android.content.Intent;
import android.view.View;

import com.example.ailpro.view.GridPickerDialog;

final class WriteMsgClickListener
        implements View.OnClickListener
{
    final MsgActivity activity;

    WriteMsgClickListener(MsgActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        if (!activity.typeFilter.equals("1"))
            activity.startActivity(new Intent(activity, WriteMsgActivity.class));
        else
            new GridPickerDialog(activity, activity.messageHandler);
    }
}
