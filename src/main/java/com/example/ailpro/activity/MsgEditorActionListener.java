/*
 * On any editor action from the input field, sends the current text as a chat message and clears
 * the field; returning false leaves the default IME handling in place.
 */
package com.example.ailpro.activity;

import android.view.KeyEvent;
import android.widget.TextView;

final class MsgEditorActionListener
        implements TextView.OnEditorActionListener
{
    final MsgActivity activity;

    MsgEditorActionListener(MsgActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event)
    {
        MsgActivity.sendTextMessage(activity, activity.inputEdit.getText().toString());
        activity.inputEdit.setText("");
        return false;
    }
}
