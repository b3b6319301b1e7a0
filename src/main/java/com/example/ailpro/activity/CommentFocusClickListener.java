/*
 * Opens the comment box on DtContentActivity for a new comment: it focuses the input, shows it,
 * resets replyToId to "0" and restores the default hint.
 */
package com.example.ailpro.activity;

import android.view.View;

final class CommentFocusClickListener
  implements View.OnClickListener
{
  final DtContentActivity activity;
  
  CommentFocusClickListener(DtContentActivity dtContentActivity)
  {
    activity = dtContentActivity;
  }
  
  public final void onClick(View v)
  {
    // setFocusable comes first because requestFocus has no effect on a view that cannot take
    // focus.
    activity.commentInput.setFocusable(true);
    activity.commentInput.requestFocus();
    activity.commentInput.requestFocusFromTouch();
    activity.showCommentInput(activity.commentInput);
    activity.replyToId = "0";
    activity.commentInput.setHint("添加评论");
  }
}
