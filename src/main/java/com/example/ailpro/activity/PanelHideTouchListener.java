/*
 * On a touch-down, closes the emoji panel if it is open; on every event it hides the keyboard, and
 * it returns false so the touched view still handles the event.
 */
package com.example.ailpro.activity;

import android.view.MotionEvent;
import android.view.View;

final class PanelHideTouchListener
        implements View.OnTouchListener
{
    final MsgActivity activity;

    PanelHideTouchListener(MsgActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event)
    {
        if (event.getAction() == MotionEvent.ACTION_DOWN && activity.emojiPanel.getVisibility() == View.VISIBLE)
            activity.emojiPanel.setVisibility(View.GONE);
        MsgActivity.hideKeyboard(v);
        return false;
    }
}
