package com.example.ailpro.activity;

import android.view.View;

final class ActionRefreshClickListener
  implements View.OnClickListener
{
  final DtContentActivity activity;
  
  ActionRefreshClickListener(DtContentActivity paramDtContentActivity)
  {
    activity = paramDtContentActivity;
  }
  
  /**
   * Delegates to onActionRefreshClick with the clicked view. No state is kept here.
   */
  public final void onClick(View paramView)
  {
    activity.onActionRefreshClick(paramView);
  }
}
