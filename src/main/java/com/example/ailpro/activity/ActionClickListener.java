/*
 * Forwards each click on the view it is set on to DtContentActivity.onActionClick, always passing
 * true along with the clicked view.
 */
package com.example.ailpro.activity;

import android.view.View;

final class ActionClickListener
  implements View.OnClickListener
{
  final DtContentActivity activity;
  
  ActionClickListener(DtContentActivity dtContentActivity)
  {
    activity = dtContentActivity;
  }
  
  public final void onClick(View v)
  {
    activity.onActionClick(true, v);
  }
}
