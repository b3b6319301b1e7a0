/*
 * Passes each click straight to DtContentActivity.onActionRefreshClick along with the clicked
 * view, keeping no state of its own.
 */
package com.example.ailpro.activity;

import android.view.View;

final class ActionRefreshClickListener
  implements View.OnClickListener
{
  final DtContentActivity activity;
  
  ActionRefreshClickListener(DtContentActivity dtContentActivity)
  {
    activity = dtContentActivity;
  }
  
  public final void onClick(View v)
  {
    activity.onActionRefreshClick(v);
  }
}
