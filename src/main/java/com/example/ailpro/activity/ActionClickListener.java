package com.example.ailpro.activity;

import android.view.View;

final class ActionClickListener
  implements View.OnClickListener
{
  final DtContentActivity activity;
  
  ActionClickListener(DtContentActivity paramDtContentActivity)
  {
    activity = paramDtContentActivity;
  }
  
  /**
   * Forwards the click to onActionClick, with true as the first argument.
   */
  public final void onClick(View paramView)
  {
    activity.onActionClick(true, paramView);
  }
}
