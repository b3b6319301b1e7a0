/*
 * Touch listener that never consumes events: returning false lets the view's own touch and click
 * handling run as usual.
 */
package com.example.ailpro.activity;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

final class NoOpTouchListener2
        implements View.OnTouchListener
{
    final MsgActivity activity;

    NoOpTouchListener2(MsgActivity activity)
    {
        this.activity = activity;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public final boolean onTouch(View v, MotionEvent event)
    {
        return false;
    }
}
