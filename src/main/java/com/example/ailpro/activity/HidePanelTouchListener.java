/*
 * On any touch of the input view it hides the emoji panel, gives the view focus and shows the soft
 * keyboard.
 */
package com.example.ailpro.activity;

import android.view.MotionEvent;
import android.view.View;

final class HidePanelTouchListener
  implements View.OnTouchListener
{
  final MsgActivity activity;

  HidePanelTouchListener(MsgActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent event)
  {
    this.activity.emojiPanel.setVisibility(View.GONE);
    view.setFocusable(true);
    view.requestFocus();
    view.requestFocusFromTouch();
    MsgActivity.showKeyboard(view);
    // Returning false leaves the touch unconsumed, so the view still gets its normal touch
    // handling.
    return false;
  }
}
