/*
 * Hides the emoji panel when a touch starts on the view while the panel is showing.
 */
package com.example.ailpro.activity;

import android.view.MotionEvent;
import android.view.View;

final class HideCommentBoxTouchListener
  implements View.OnTouchListener
{
  final DtContentActivity activity;
  
  HideCommentBoxTouchListener(DtContentActivity dtContentActivity)
  {
    activity = dtContentActivity;
  }
  
  public final boolean onTouch(View v, MotionEvent event)
  {
    // 0 is both MotionEvent.ACTION_DOWN and View.VISIBLE. Returning false lets the view handle the
    // touch as usual.
    if ((event.getAction() == 0) && (activity.emojiPanel.getVisibility() == 0)) {
      activity.emojiPanel.setVisibility(View.GONE);
    }
    return false;
  }
}
