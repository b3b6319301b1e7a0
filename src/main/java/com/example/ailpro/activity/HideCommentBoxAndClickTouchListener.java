/*
 * On any touch, hides DtContentActivity's emoji panel and the soft keyboard.
 */
package com.example.ailpro.activity;

import android.view.MotionEvent;
import android.view.View;

final class HideCommentBoxAndClickTouchListener
  implements View.OnTouchListener
{
  final DtContentActivity activity;
  
  HideCommentBoxAndClickTouchListener(DtContentActivity dtContentActivity)
  {
    activity = dtContentActivity;
  }
  
  public final boolean onTouch(View v, MotionEvent motionEvent)
  {
    activity.emojiPanel.setVisibility(View.GONE);
    DtContentActivity.hideKeyboard(v);
    // Returning false leaves the event unconsumed, so the touched view still handles its own
    // clicks.
    return false;
  }
}
