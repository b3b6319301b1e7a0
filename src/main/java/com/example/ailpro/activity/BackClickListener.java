/*
 * Closes the chat screen by finishing the MsgActivity it was built with whenever the attached view
 * is clicked.
 */
package com.example.ailpro.activity;

import android.view.View;

final class BackClickListener
  implements View.OnClickListener
{
  final MsgActivity activity;

  BackClickListener(MsgActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    this.activity.finish();
  }
}
