/*
 * When typeFilter is "1", a click hides the action row, shows the question and hint layouts and
 * calls sendReceive. Any other value opens WriteMsgActivity instead.
 */
package com.example.ailpro.activity;

import android.content.Intent;
import android.view.View;

final class PayTypeClickListener
  implements View.OnClickListener
{
  final MsgActivity activity;

  PayTypeClickListener(MsgActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    if (!this.activity.typeFilter.equals("1"))
    {
      this.activity.startActivity(new Intent(this.activity, WriteMsgActivity.class));
      return;
    }
    this.activity.actionLayout.setVisibility(View.GONE);
    this.activity.questionLayout.setVisibility(View.VISIBLE);
    this.activity.hintLayout.setVisibility(View.VISIBLE);
    MsgActivity.sendReceive(this.activity);
  }
}
